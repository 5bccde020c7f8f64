// Stand-in for AndEngine's TMXLayer: an Entity the size of the layer in pixels; its tiles are not drawn.
package org.andengine.extension.tmx;

import org.andengine.entity.Entity;

public class TMXLayer extends Entity {
	TMXLayer(final float pWidth, final float pHeight) {
		super(pWidth * 0.5f, pHeight * 0.5f, pWidth, pHeight);
	}
}

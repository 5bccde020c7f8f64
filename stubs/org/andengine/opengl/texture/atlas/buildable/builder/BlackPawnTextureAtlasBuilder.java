// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: no packing is needed where nothing is drawn.
package org.andengine.opengl.texture.atlas.buildable.builder;

public class BlackPawnTextureAtlasBuilder<S, T> implements ITextureAtlasBuilder<S, T> {
	/**
	 * The spacing and padding are ignored.
	 */
	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing,
			final int pTextureAtlasSourcePadding) {
	}
}

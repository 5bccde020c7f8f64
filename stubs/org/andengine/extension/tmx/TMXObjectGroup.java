// Stand-in for AndEngine's TMXObjectGroup: its properties and objects, as in the file.
package org.andengine.extension.tmx;

import org.w3c.dom.Element;

import java.util.ArrayList;

public class TMXObjectGroup {
	private final ArrayList<TMXProperty> mTMXObjectGroupProperties;
	private final ArrayList<TMXObject> mTMXObjects = new ArrayList<TMXObject>();

	TMXObjectGroup(final Element pObjectGroup) {
		mTMXObjectGroupProperties = TMXTiledMap.properties(pObjectGroup);
		for (final Element object : TMXTiledMap.children(pObjectGroup, "object")) {
			mTMXObjects.add(new TMXObject(object));
		}
	}

	public ArrayList<TMXProperty> getTMXObjectGroupProperties() {
		return mTMXObjectGroupProperties;
	}

	public ArrayList<TMXObject> getTMXObjects() {
		return mTMXObjects;
	}
}

// Stand-in for AndEngine's TMXObject: position and size as in the file (top-left origin, y down), and its properties.
package org.andengine.extension.tmx;

import org.w3c.dom.Element;

import java.util.ArrayList;

public class TMXObject {
	private final int mX, mY, mWidth, mHeight;
	private final ArrayList<TMXProperty> mTMXObjectProperties;

	TMXObject(final Element pObject) {
		mX = attribute(pObject, "x");
		mY = attribute(pObject, "y");
		mWidth = attribute(pObject, "width");
		mHeight = attribute(pObject, "height");
		mTMXObjectProperties = TMXTiledMap.properties(pObject);
	}

	private static int attribute(final Element pElement, final String pName) {
		return pElement.hasAttribute(pName) ? Integer.parseInt(pElement.getAttribute(pName)) : 0;
	}

	public int getX() {
		return mX;
	}

	public int getY() {
		return mY;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public ArrayList<TMXProperty> getTMXObjectProperties() {
		return mTMXObjectProperties;
	}
}

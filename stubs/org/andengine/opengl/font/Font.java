// Stand-in for AndEngine's Font: its Typeface and size, and whether it is loaded; no glyphs are drawn.
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
	private final Typeface mTypeface;
	private final float mSize;
	private boolean mLoaded;

	Font(final Typeface pTypeface, final float pSize) {
		mTypeface = pTypeface;
		mSize = pSize;
	}

	/**
	 * Only sets a flag; AndEngine's Font loads its glyph texture here.
	 */
	public void load() {
		mLoaded = true;
	}
}

// Stand-in for AndEngine's Text: keeps its text, and refuses one longer than its capacity as the engine does.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final int mCharactersMaximum;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		// Size stays 0 by 0 here; AndEngine measures the text with the font.
		super(pX, pY, 0, 0);
		mCharactersMaximum = pCharactersMaximum;
		setText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(final CharSequence pText) {
		if (pText.length() > mCharactersMaximum) {
			throw new IllegalArgumentException("Characters: maximum: '" + mCharactersMaximum + "' required: '" + pText.length() + "'.");
		}
		mText = pText;
	}
}

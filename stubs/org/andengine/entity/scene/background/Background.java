// Stand-in for AndEngine's Background: a colour behind the scene, updated with it.
package org.andengine.entity.scene.background;

public class Background {
	protected float mRed, mGreen, mBlue;

	public Background(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void onUpdate(final float pSecondsElapsed) {
	}
}

// Stand-in for AndEngine's BoundCamera: a Camera whose centre stays inside its bounds when they are enabled.
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
	private boolean mBoundsEnabled;
	private float mBoundsXMin, mBoundsYMin, mBoundsXMax, mBoundsYMax;

	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBounds(final float pXMin, final float pYMin, final float pXMax, final float pYMax) {
		mBoundsXMin = pXMin;
		mBoundsYMin = pYMin;
		mBoundsXMax = pXMax;
		mBoundsYMax = pYMax;
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		mBoundsEnabled = pBoundsEnabled;
	}

	@Override
	public void setCenter(float pCenterX, float pCenterY) {
		if (mBoundsEnabled) {
			// Bounds narrower than the view give min plus half width here (bounds 0..100, width
			// 200: 100); AndEngine centres them instead (50).
			pCenterX = Math.max(mBoundsXMin + getWidth() * 0.5f, Math.min(mBoundsXMax - getWidth() * 0.5f, pCenterX));
			pCenterY = Math.max(mBoundsYMin + getHeight() * 0.5f, Math.min(mBoundsYMax - getHeight() * 0.5f, pCenterY));
		}
		super.setCenter(pCenterX, pCenterY);
	}
}

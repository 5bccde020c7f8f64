// Stand-in for AndEngine's Camera: the visible rectangle, its chase entity and its HUD; nothing is drawn.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;

public class Camera {
	protected float mXMin, mXMax, mYMin, mYMax;
	private Entity mChaseEntity;
	private HUD mHUD;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mXMin = pX;
		mXMax = pX + pWidth;
		mYMin = pY;
		mYMax = pY + pHeight;
	}

	public float getXMin() {
		return mXMin;
	}

	public float getYMin() {
		return mYMin;
	}

	public float getWidth() {
		return mXMax - mXMin;
	}

	public float getHeight() {
		return mYMax - mYMin;
	}

	public float getCenterX() {
		return (mXMin + mXMax) * 0.5f;
	}

	public float getCenterY() {
		return (mYMin + mYMax) * 0.5f;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		final float dX = pCenterX - getCenterX();
		final float dY = pCenterY - getCenterY();
		mXMin += dX;
		mXMax += dX;
		mYMin += dY;
		mYMax += dY;
	}

	public void setChaseEntity(final Entity pChaseEntity) {
		mChaseEntity = pChaseEntity;
	}

	public HUD getHUD() {
		return mHUD;
	}

	public void setHUD(final HUD pHUD) {
		mHUD = pHUD;
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (mChaseEntity != null) {
			// Follows the entity's own x and y, not its scene centre as AndEngine does; the two
			// differ for an entity under a moved parent.
			setCenter(mChaseEntity.getX(), mChaseEntity.getY());
		}
		if (mHUD != null) {
			mHUD.onUpdate(pSecondsElapsed);
		}
	}
}

/*
 * Draws one plain colour and, on each update, repositions its registered entities from the
 * camera's current centre, so different layers can slide at different speeds. Each entity
 * remembers the position it had when it was wrapped and is moved relative to that. The camera is
 * fetched from ResourcesManager on every update.
 */
package com.galberex.scene;

import com.galberex.manager.ResourcesManager;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;

/**
 * A background of one colour whose update places each attached entity against the camera: an
 * entity moves by the camera's centre times its factors, so factor 0 keeps a fixed picture.
 */
public class ParallaxBackground2d extends Background {
	private final ArrayList<ParallaxBackground2dEntity> mParallaxEntities = new ArrayList<ParallaxBackground2dEntity>();

	public ParallaxBackground2d(float pRed, float pGreen, float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void attachParallaxEntity(ParallaxBackground2dEntity pParallaxEntity) {
		mParallaxEntities.add(pParallaxEntity);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		final Camera camera = ResourcesManager.getInstance().camera;
		for (ParallaxBackground2dEntity parallaxEntity : mParallaxEntities) {
			parallaxEntity.place(camera.getCenterX(), camera.getCenterY());
		}
	}

	public static class ParallaxBackground2dEntity {
		private final float mFactorX, mFactorY;
		private final Entity mEntity;
		private final float mX, mY;
		private final boolean mRepeatX, mRepeatY;

		/**
		 * A repeated axis keeps the offset within one entity size, as a tiled picture would look.
		 */
		public ParallaxBackground2dEntity(float pFactorX, float pFactorY, Entity pEntity,
				boolean pRepeatX, boolean pRepeatY, boolean pVisible) {
			mFactorX = pFactorX;
			mFactorY = pFactorY;
			mEntity = pEntity;
			// The start position is captured once; later setPosition calls from place never change
			// it.
			mX = pEntity.getX();
			mY = pEntity.getY();
			mRepeatX = pRepeatX;
			mRepeatY = pRepeatY;
			pEntity.setVisible(pVisible);
		}

		private void place(float pCameraCenterX, float pCameraCenterY) {
			float offsetX = -pCameraCenterX * mFactorX;
			float offsetY = -pCameraCenterY * mFactorY;
			// Java's % keeps the sign of the dividend. Factor 0.5 at camera x 240 gives -120, and
			// a width of 100 turns that into -20, so the entity sits 20 left of its start.
			if (mRepeatX)
				offsetX %= mEntity.getWidth();
			if (mRepeatY)
				offsetY %= mEntity.getHeight();
			mEntity.setPosition(mX + offsetX, mY + offsetY);
		}
	}
}

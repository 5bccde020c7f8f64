// Stand-in for AndEngine's Scene: an Entity with a background, touch areas and touch listeners.
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.List;

public class Scene extends Entity {
	private final List<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private IOnAreaTouchListener mOnAreaTouchListener;
	private Background mBackground;

	public void setBackground(final Background pBackground) {
		mBackground = pBackground;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void setOnAreaTouchListener(final IOnAreaTouchListener pOnAreaTouchListener) {
		mOnAreaTouchListener = pOnAreaTouchListener;
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (mBackground != null && !mIgnoreUpdate) {
			mBackground.onUpdate(pSecondsElapsed);
		}
		super.onUpdate(pSecondsElapsed);
	}

	/** Touch areas under the point, last registered first, then the area listener, then the scene listener. */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		// Unlike AndEngine's Scene, this stub has no child scene, so nothing gets the touch before
		// these touch areas and listeners.
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		final List<ITouchArea> touchAreas = new ArrayList<ITouchArea>(mTouchAreas);
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			final ITouchArea area = touchAreas.get(i);
			if (area.contains(x, y)) {
				final float[] local = area.convertSceneCoordinatesToLocalCoordinates(x, y);
				if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1]) || mOnAreaTouchListener != null
						&& mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, area, local[0], local[1])) {
					return true;
				}
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}

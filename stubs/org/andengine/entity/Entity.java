// Stand-in for AndEngine's Entity: the entity tree with position, size, scale, colour and updates; nothing is drawn.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.MoveModifier;

import java.util.ArrayList;
import java.util.List;

public class Entity {
	protected float mX, mY, mWidth, mHeight;
	protected float mScaleX = 1, mScaleY = 1, mScaleCenterY = 0.5f;
	protected float mAnchorCenterX = 0.5f, mAnchorCenterY = 0.5f;
	protected float mRed = 1, mGreen = 1, mBlue = 1;
	protected boolean mVisible = true, mIgnoreUpdate, mDisposed;
	protected int mZIndex;
	private Entity mParent;
	private final List<Entity> mChildren = new ArrayList<Entity>();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final List<MoveModifier> mEntityModifiers = new ArrayList<MoveModifier>();

	public Entity() {
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public void setScale(final float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public void setScaleY(final float pScaleY) {
		mScaleY = pScaleY;
	}

	public void setScaleCenterY(final float pScaleCenterY) {
		mScaleCenterY = pScaleCenterY;
	}

	public void setAnchorCenterX(final float pAnchorCenterX) {
		mAnchorCenterX = pAnchorCenterX;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public float getRed() {
		return mRed;
	}

	public float getGreen() {
		return mGreen;
	}

	public float getBlue() {
		return mBlue;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	public void setZIndex(final int pZIndex) {
		mZIndex = pZIndex;
	}

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	public void attachChild(final Entity pEntity) {
		if (pEntity.mParent != null) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachSelf() {
		if (mParent == null) {
			return false;
		}
		mParent.mChildren.remove(this);
		mParent = null;
		return true;
	}

	public void detachChildren() {
		for (final Entity child : mChildren) {
			child.mParent = null;
		}
		mChildren.clear();
	}

	public Entity getFirstChild() {
		return mChildren.isEmpty() ? null : mChildren.get(0);
	}

	public Entity getLastChild() {
		return mChildren.isEmpty() ? null : mChildren.get(mChildren.size() - 1);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	public void registerEntityModifier(final MoveModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	public void dispose() {
		// Only sets the flag here; AndEngine also releases the entity's buffers and throws on a
		// second dispose.
		mDisposed = true;
	}

	/** Skipped whole, children included, while updates are ignored. */
	public void onUpdate(final float pSecondsElapsed) {
		if (mIgnoreUpdate) {
			return;
		}
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (final MoveModifier modifier : new ArrayList<MoveModifier>(mEntityModifiers)) {
			if (modifier.onUpdate(pSecondsElapsed, this)) {
				mEntityModifiers.remove(modifier);
			}
		}
		for (final Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** A parent's local origin is its bottom-left corner; an entity's position is its anchor centre there. */
	public float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY) {
		if (mParent != null) {
			final float[] parent = mParent.convertSceneCoordinatesToLocalCoordinates(pX, pY);
			pX = parent[0];
			pY = parent[1];
		}
		// Scale is ignored here, unlike AndEngine, whose scene-to-local transform also undoes
		// scale and rotation; e.g. an entity with no parent at (100,50), sized 20x10, maps scene
		// (100,50) to (10,5) whatever its scale.
		return new float[] { pX - mX + mWidth * mAnchorCenterX, pY - mY + mHeight * mAnchorCenterY };
	}

	public boolean contains(final float pX, final float pY) {
		final float[] local = convertSceneCoordinatesToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[1] >= 0 && local[0] <= mWidth && local[1] <= mHeight;
	}
}

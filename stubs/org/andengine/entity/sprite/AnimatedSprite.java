// Stand-in for AndEngine's AnimatedSprite: a Sprite of one tile that steps through its tiles with update time.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.Arrays;

public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private int mCurrentTileIndex;
	private long[] mFrameDurations;
	private boolean mLoop;
	private float mFrameMillisecondsElapsed;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		mTileCount = pTiledTextureRegion.getTileCount();
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		mCurrentTileIndex = pCurrentTileIndex;
	}

	/** Loops over all tiles, each shown this many milliseconds. */
	public void animate(final long pFrameDurationEach) {
		final long[] frameDurations = new long[mTileCount];
		Arrays.fill(frameDurations, pFrameDurationEach);
		animate(frameDurations, true);
	}

	/** Tile i for pFrameDurations[i] ms; without looping it stays on the last tile. */
	public void animate(final long[] pFrameDurations, final boolean pLoop) {
		// Any array length is taken here; AndEngine throws when it differs from the frame count,
		// and an array longer than the tile count here steps to indices past the last tile.
		mFrameDurations = pFrameDurations;
		mLoop = pLoop;
		mFrameMillisecondsElapsed = 0;
		mCurrentTileIndex = 0;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (mIgnoreUpdate || mFrameDurations == null) {
			return;
		}
		mFrameMillisecondsElapsed += pSecondsElapsed * 1000;
		while (mFrameDurations != null && mFrameMillisecondsElapsed >= mFrameDurations[mCurrentTileIndex]) {
			mFrameMillisecondsElapsed -= mFrameDurations[mCurrentTileIndex];
			if (mCurrentTileIndex + 1 < mFrameDurations.length) {
				mCurrentTileIndex++;
			} else if (mLoop) {
				mCurrentTileIndex = 0;
			} else {
				mFrameDurations = null;
			}
		}
	}
}

// Stand-in for AndEngine's texture regions: the size of one tile and the number of tiles.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final float mTileWidth, mTileHeight;
	private final int mTileCount;

	public TiledTextureRegion(final float pTileWidth, final float pTileHeight, final int pTileCount) {
		mTileWidth = pTileWidth;
		mTileHeight = pTileHeight;
		mTileCount = pTileCount;
	}

	@Override
	public float getWidth() {
		return mTileWidth;
	}

	@Override
	public float getHeight() {
		return mTileHeight;
	}

	@Override
	public int getTileCount() {
		return mTileCount;
	}
}

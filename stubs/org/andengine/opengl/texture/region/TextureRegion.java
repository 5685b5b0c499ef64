/* Stand-in for AndEngine (not served by any registry here): written from this project's calls, see README. */
package org.andengine.opengl.texture.region;

import android.graphics.Rect;

import org.andengine.opengl.texture.ITexture;

/** A whole texture cut into columns x rows equal tiles, counted row by row; a plain region is one tile. */
public class TextureRegion implements ITiledTextureRegion {
	private final ITexture mTexture;
	private final int mTileColumns, mTileRows;

	public TextureRegion(ITexture pTexture, int pTileColumns, int pTileRows) {
		mTexture = pTexture;
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	@Override public ITexture getTexture() { return mTexture; }
	@Override public float getWidth() { return mTexture.getWidth() / mTileColumns; }
	@Override public float getHeight() { return mTexture.getHeight() / mTileRows; }
	@Override public int getTileCount() { return mTileColumns * mTileRows; }

	@Override
	public Rect getSourceRect(int pTileIndex) {
		int width = (int) getWidth(), height = (int) getHeight();
		int left = (pTileIndex % mTileColumns) * width, top = (pTileIndex / mTileColumns) * height;
		return new Rect(left, top, left + width, top + height);
	}
}

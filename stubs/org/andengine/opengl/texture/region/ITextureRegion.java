/* Stand-in for AndEngine (not served by any registry here): written from this project's calls, see README. */
package org.andengine.opengl.texture.region;

import android.graphics.Rect;

import org.andengine.opengl.texture.ITexture;

public interface ITextureRegion {
	/** The width of the region, or of one tile of a tiled region. */
	public float getWidth();
	public float getHeight();
	public ITexture getTexture();
	/** The part of the texture that the given tile covers. */
	public Rect getSourceRect(int pTileIndex);
}

/* Stand-in for AndEngine (not served by any registry here): written from this project's calls, see README. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegionFactory {
	public static ITextureRegion extractFromTexture(ITexture pTexture) {
		return new TextureRegion(pTexture, 1, 1);
	}

	public static ITiledTextureRegion extractTiledFromTexture(ITexture pTexture, int pTileColumns, int pTileRows) {
		return new TextureRegion(pTexture, pTileColumns, pTileRows);
	}
}

/* Stand-in for AndEngine (not served by any registry here): written from this project's calls, see README. */
package org.andengine.opengl.texture.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.debug.Debug;

/** Reads its image's size when made (a missing image throws IOException) and decodes the image on load(). */
public class BitmapTexture implements ITexture {
	private final IInputStreamOpener mInputStreamOpener;
	private final int mWidth, mHeight;
	private Bitmap mBitmap;

	public BitmapTexture(TextureManager pTextureManager, IInputStreamOpener pInputStreamOpener) throws IOException {
		mInputStreamOpener = pInputStreamOpener;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pInputStreamOpener.open()) {
			BitmapFactory.decodeStream(in, null, options);
		}
		mWidth = options.outWidth;
		mHeight = options.outHeight;
	}

	@Override public int getWidth() { return mWidth; }
	@Override public int getHeight() { return mHeight; }
	@Override public Bitmap getBitmap() { return mBitmap; }

	@Override
	public void load() {
		try (InputStream in = mInputStreamOpener.open()) {
			mBitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			Debug.e(e);
		}
	}
}

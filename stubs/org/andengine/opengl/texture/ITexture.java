/* Stand-in for AndEngine (not served by any registry here): written from this project's calls, see README. */
package org.andengine.opengl.texture;

import android.graphics.Bitmap;

public interface ITexture {
	public int getWidth();
	public int getHeight();
	public void load();
	/** The decoded image, or null before load(). */
	public Bitmap getBitmap();
}

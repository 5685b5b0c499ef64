/* Stand-in for AndEngine (not served by any registry here): written from this project's calls, see README. */
package org.andengine.entity.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Draws its texture region's bitmap, stretched to its size, which starts as the region's. */
public class Sprite extends Entity {
	private final ITextureRegion mTextureRegion;

	public Sprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion, pVertexBufferObjectManager);
	}

	public Sprite(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mTextureRegion = pTextureRegion;
		setSize(pWidth, pHeight);
	}

	/** The tile to draw; a plain sprite has one. */
	protected int getTileIndex() { return 0; }

	@Override
	protected void drawSelf(Canvas pCanvas) {
		Bitmap bitmap = mTextureRegion.getTexture().getBitmap();
		if (bitmap == null) return;
		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		paint.setAlpha(Math.round(255 * getAlpha()));
		if (getRed() != 1 || getGreen() != 1 || getBlue() != 1) {
			paint.setColorFilter(new LightingColorFilter(Color.rgb(getRed(), getGreen(), getBlue()), 0));
		}
		pCanvas.drawBitmap(bitmap, mTextureRegion.getSourceRect(getTileIndex()), new RectF(0, 0, mWidth, mHeight), paint);
	}
}

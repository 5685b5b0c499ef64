/* Stand-in for AndEngine (not served by any registry here): written from this project's calls, see README. */
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

/** A Typeface at one size and colour; it measures and draws text with Canvas. */
public class Font {
	private final Paint mPaint = new Paint();

	public Font(Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mPaint.setColor(pColor);
	}

	/** Glyphs are drawn straight from the Typeface, so there is no atlas to fill. */
	public void load() {
	}

	public Paint getPaint() { return mPaint; }

	public float measureText(CharSequence pText) {
		return mPaint.measureText(pText, 0, pText.length());
	}

	public float getLineHeight() {
		Paint.FontMetrics metrics = mPaint.getFontMetrics();
		return metrics.descent - metrics.ascent;
	}
}

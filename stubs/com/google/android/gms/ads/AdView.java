/* Stand-in for Google's ad SDK (not served by any registry here): no network, no real ads; see README. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/** A plain view of the banner's size that shows the word "Ad". */
public class AdView extends View implements AdLoader.ListenerSource {
	private AdSize mAdSize;
	private String mAdUnitId;
	private AdListener mAdListener;

	public AdView(Context pContext) {
		super(pContext);
		setBackgroundColor(Color.DKGRAY);
	}

	public void setAdSize(AdSize pAdSize) { mAdSize = pAdSize; }
	public void setAdUnitId(String pAdUnitId) { mAdUnitId = pAdUnitId; }
	public void setAdListener(AdListener pAdListener) { mAdListener = pAdListener; }
	@Override public AdListener getAdListener() { return mAdListener; }

	public void loadAd(AdRequest pAdRequest) {
		AdLoader.load(this);
	}

	@Override
	protected void onMeasure(int pWidthMeasureSpec, int pHeightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(Math.round(mAdSize.getWidth() * density), Math.round(mAdSize.getHeight() * density));
	}

	@Override
	protected void onDraw(Canvas pCanvas) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		paint.setTextSize(getHeight() / 2f);
		paint.setTextAlign(Paint.Align.CENTER);
		pCanvas.drawText("Ad", getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
	}
}

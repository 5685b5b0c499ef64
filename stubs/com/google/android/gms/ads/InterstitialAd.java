/* Stand-in for Google's ad SDK (not served by any registry here): no network, no real ads; see README. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** A full-screen ad; none can be shown here, so show() logs that it would show. */
public class InterstitialAd implements AdLoader.ListenerSource {
	public static final String TAG = "InterstitialAd";

	private String mAdUnitId;
	private AdListener mAdListener;

	public InterstitialAd(Context pContext) {
	}

	public void setAdUnitId(String pAdUnitId) { mAdUnitId = pAdUnitId; }
	public void setAdListener(AdListener pAdListener) { mAdListener = pAdListener; }
	@Override public AdListener getAdListener() { return mAdListener; }

	public void loadAd(AdRequest pAdRequest) {
		AdLoader.load(this);
	}

	public void show() {
		Log.i(TAG, "show " + mAdUnitId);
	}
}

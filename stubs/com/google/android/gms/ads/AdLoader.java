/* Stand-in for Google's ad SDK (not served by any registry here): no network, no real ads; see README. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * "Loads" an ad: reports onAdLoaded to whichever listener is set by then, on the main Looper after a delay such as a
 * network would take.
 */
final class AdLoader {
	private static final long LOAD_MILLIS = 500;

	interface ListenerSource {
		AdListener getAdListener();
	}

	static void load(final ListenerSource pSource) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				AdListener listener = pSource.getAdListener();
				if (listener != null) listener.onAdLoaded();
			}
		}, LOAD_MILLIS);
	}
}

/* Stand-in for Google's ad SDK (not served by any registry here): no network, no real ads; see README. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** "Loads" an ad: reports onAdLoaded to whichever listener is set by then, later on the main Looper. */
final class AdLoader {
	interface ListenerSource {
		AdListener getAdListener();
	}

	static void load(final ListenerSource pSource) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				AdListener listener = pSource.getAdListener();
				if (listener != null) listener.onAdLoaded();
			}
		});
	}
}

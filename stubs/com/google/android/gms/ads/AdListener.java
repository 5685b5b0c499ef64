/* Stand-in for Google's ad SDK (not served by any registry here): no network, no real ads; see README. */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}

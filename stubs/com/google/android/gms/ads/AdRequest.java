/* Stand-in for Google's ad SDK (not served by any registry here): no network, no real ads; see README. */
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

/** What an ad is asked for with; the stand-in's ads are the same for every device. */
public final class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	private final Set<String> mTestDevices;

	private AdRequest(Set<String> pTestDevices) {
		mTestDevices = pTestDevices;
	}

	public static final class Builder {
		private final Set<String> mTestDevices = new HashSet<String>();

		public Builder addTestDevice(String pDeviceId) {
			mTestDevices.add(pDeviceId);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(new HashSet<String>(mTestDevices));
		}
	}
}

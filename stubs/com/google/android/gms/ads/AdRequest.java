/* Stand-in for Google's ad SDK (not served by any registry here): no network, no real ads; see README. */
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	private final Set<String> mTestDevices;

	private AdRequest(Set<String> pTestDevices) {
		mTestDevices = Collections.unmodifiableSet(pTestDevices);
	}

	public Set<String> getTestDevices() { return mTestDevices; }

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

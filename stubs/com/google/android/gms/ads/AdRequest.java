// Stand-in for the ad SDK's class of this name: the ad service is not rebuilt here.
package com.google.android.gms.ads;

/** An ad request; the stand-in keeps nothing of it. */
public class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static class Builder {
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}

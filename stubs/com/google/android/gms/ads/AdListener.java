// Stand-in for the ad SDK's class of this name: the ad service is not rebuilt here.
package com.google.android.gms.ads;

/** Told when an ad has loaded. */
public abstract class AdListener {
	public void onAdLoaded() {
	}
}

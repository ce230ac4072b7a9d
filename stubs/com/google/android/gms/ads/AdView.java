// Stand-in for the ad SDK's class of this name: the ad service is not rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/** A banner that shows nothing; loadAd only logs the request. */
public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		Log.i("Ads", "banner requested");
	}
}

package com.sa.whatsupstatus;

import android.content.Context;

/**
 * Holds the chosen category's messages, one page each.
 */
public class ImageAdapter {
	String[] textid;

	public ImageAdapter(Context c, String[] textid) {
		this.textid = textid;
	}

	public int getCount() {
		return textid.length;
	}
}

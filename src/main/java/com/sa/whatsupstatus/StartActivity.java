/*
 * Entry screen that finishes itself whichever way the user leaves, so it does not stay beneath the
 * screen it opens.
 */
package com.sa.whatsupstatus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

/**
 * Start screen. Start opens the category grid; back opens the exit screen.
 */
public class StartActivity extends Activity {
	Button btnstart;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_start);
		btnstart = (Button) findViewById(R.id.btnstart);
		btnstart.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				Intent in = new Intent(StartActivity.this, MainActivity.class);
				startActivity(in);
				// Finishing removes this instance from the back stack once the grid is open.
				finish();
			}
		});
	}

	@Override
	public void onBackPressed() {
		Intent in = new Intent(StartActivity.this, ExitActivity.class);
		startActivity(in);
		finish();
	}
}

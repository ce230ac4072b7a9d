/*
 * Shows the category picker: a grid of fifteen drawables in which tapping cell n opens
 * SecondActivity with n as the "product" extra and finishes this screen. The back button and
 * system back both go to StartActivity and finish this screen, and another button opens a web
 * link. One shared request loads both a banner ad and an interstitial, and the interstitial is
 * shown as soon as its listener reports that it has loaded.
 */
package com.sa.whatsupstatus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
    CustomGrid cg ;
	GridView  grid;
	Button btnback,btnmore;
	/**
	 * Order matters: index n here must match the branch for n in SecondActivity, which picks the
	 * heading and message array from the position alone.
	 */
	int imageId[] = { R.drawable.morning, R.drawable.friendship, R.drawable.funny, R.drawable.love, R.drawable.romantic, R.drawable.break_up, R.drawable.birthday, R.drawable.attitude,
	R.drawable.good_night, R.drawable.sad, R.drawable.inspiring, R.drawable.group, R.drawable.indian, R.drawable.festivals, R.drawable.new_year};
	private InterstitialAd interstitial;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        btnback =(Button) findViewById(R.id.btnback);
        btnmore =(Button) findViewById(R.id.btnmore);
        cg = new CustomGrid(this, imageId);
		grid = (GridView) findViewById(R.id.grid);
		grid.setAdapter(cg);
    
        grid.setOnItemClickListener(new OnItemClickListener() {
		@Override
	public void onItemClick(AdapterView<?> arg0, View arg1,
	   int position, long id) {
	  Intent in = new Intent(MainActivity.this, SecondActivity.class);
	  in.putExtra("product", position);
	  startActivity(in);
	  // Finishing here removes the grid from the back stack, which is why SecondActivity starts
	  // MainActivity again when the user goes back.
	  finish();
	 }
	});
        btnback.setOnClickListener(new OnClickListener() {
			
			public void onClick(View arg0) {
				
				btnback.setBackgroundResource(R.drawable.back1);
				Intent in = new Intent(MainActivity.this, StartActivity.class);
				startActivity(in);
				finish();
				
			}
		});
        
        btnmore.setOnClickListener(new OnClickListener() {
			
			public void onClick(View arg0) {
				
				Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer");
				 Intent in = new Intent(Intent.ACTION_VIEW, uri);
				 startActivity(in);
				
			}
		});
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        .addTestDevice("")
        .build();
		adView.loadAd(adRequest);
		interstitial.loadAd(adRequest);
		// The listener shows the interstitial as soon as it finishes loading, so it can appear
		// over this screen at any moment after creation.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				displayInterstitial();
			}
		});
		
  
    }
    
    @Override
	public void onBackPressed() {
		// super.onBackPressed already finishes this activity; starting StartActivity afterwards
		// makes back lead to the start screen.
		super.onBackPressed();
		
		
		Intent in = new Intent(MainActivity.this, StartActivity.class);
		startActivity(in);
		finish();
	}

	public void displayInterstitial() {
		// The isLoaded guard makes a call before loading has finished do nothing.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
}

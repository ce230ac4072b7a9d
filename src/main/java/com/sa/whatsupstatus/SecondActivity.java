/*
 * Displays the messages of one category as swipeable pages and lets the user copy or share the
 * current one. The category comes from the "product" extra sent by MainActivity: a chain of
 * position checks sets the heading and loads a string array resource into data. One centred white
 * TextView is built for each adapter item and becomes a page of the ViewPager. currentIndex tracks
 * the page on screen and is updated by swipes and by the previous and next buttons; the copy and
 * share handlers read data[currentIndex].
 */
package com.sa.whatsupstatus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class SecondActivity extends Activity {
   Button btnback,btnhome;
    ImageView pre,next ,copybtn,wshare,sr;
    TextView cata,text_prevalue,text_nextvalue;
	private String[]data;
	int currentIndex=0;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_second);
        cata =(TextView) findViewById(R.id.textView1);
		// The font is loaded from the app assets, and the second setTypeface call replaces the
		// first with a bold style of the same font.
		Typeface font = Typeface.createFromAsset(getAssets(), "himalaya.ttf");
		cata.setTypeface(font); 
		cata.setTextSize(40);
		cata.setTypeface(font , Typeface.BOLD); 
		btnback =(Button) findViewById(R.id.btnback);
        btnhome =(Button) findViewById(R.id.btnhome);
		copybtn=(ImageView) findViewById(R.id.btncopy);
		wshare=(ImageView)findViewById(R.id.btnwhatsupshare);
		// A position outside 0 to 14 matches no branch, so data stays null and the heading keeps
		// its layout text.
		int seletedpos = getIntent().getExtras().getInt("product");
		Resources resources = getResources();
	  
		// The checks are separate ifs rather than else-ifs, but at most one can match a given
		// position.
		if (seletedpos==0)
		{ 
			{
				cata.setText("Morning");
				data= resources.getStringArray(R.array.morning);
				}
		}

		if (seletedpos==1)
		{ 
			{
				cata.setText("Friendship");
				data= resources.getStringArray(R.array.friendship);
				}
		}

	if (seletedpos==2)
{ 
		{
			cata.setText("Funny");
			data= resources.getStringArray(R.array.funnyh);
			}
}
	if (seletedpos==3)
	{ 
			{
				cata.setText("Love");
				data= resources.getStringArray(R.array.love);
			}
	}
	if (seletedpos==4)
	{ 
			{
				cata.setText("Romantic");
				data= resources.getStringArray(R.array.romantic);
				}
	}

	if (seletedpos==5)
	{ 
			{
				cata.setText("Break up");
				data= resources.getStringArray(R.array.breakup);
			}
	}

	if (seletedpos==6)
{ 
			{
				cata.setText("Birthday");
				data= resources.getStringArray(R.array.bday);
				}
	}

	if (seletedpos==7)
	{ 
			{
				cata.setText("Attitude");
				data= resources.getStringArray(R.array.attitue);
			}
	}

if (seletedpos==8)
{ 
				{
					cata.setText("Good Night");
					data= resources.getStringArray(R.array.goodnight);
				}
	
}

if (seletedpos==9)
{ 
					{
						cata.setText("Sad");
						data= resources.getStringArray(R.array.sad);
					}
	
}

if (seletedpos==10)
{ 
						{
							cata.setText("Inspiring");
							data= resources.getStringArray(R.array.life);
						}
	
}
if (seletedpos==11)
{ 
							{
								cata.setText("Group");
								data= resources.getStringArray(R.array.group);
							}
	
}

if (seletedpos==12)
{ 
								{
									cata.setText("Indian");
									data= resources.getStringArray(R.array.indian);
								}
	
}


if (seletedpos==13)
{ 
									{
										cata.setText("Festivals");
										data= resources.getStringArray(R.array.festival);
									}
	
}

if (seletedpos==14)
{ 
										{
											cata.setText("New Year");
											data= resources.getStringArray(R.array.newyear);
										}
	
}


	  ImageAdapter imageAdapter = new ImageAdapter(this, data);
	  List<TextView> pages = new ArrayList<TextView>(); 
     // One page is created for each item the adapter reports, and each page takes its text from
     // the textid entry at the same index.
     for (int index = 0; index < imageAdapter.getCount(); index++) {
     TextView textView = new TextView(this);
     LinearLayout.LayoutParams
     lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
         LinearLayout.LayoutParams.WRAP_CONTENT);
     // setMargins takes pixel values, so the 16 margin does not scale with screen density.
     lparams.setMargins(16,16, 16, 16); 
     textView.setLayoutParams(lparams); 
     textView.setGravity(Gravity.CENTER);
     textView.setTextColor(Color.WHITE);
     textView.setTextSize(20);
     textView.setTypeface(Typeface.DEFAULT_BOLD);
     textView.setText(imageAdapter.textid[index]);
     pages.add(textView);
    }
	
     ImagePagerAdapter pageradapter = new ImagePagerAdapter(pages);
    final ViewPager viewpager = (ViewPager) findViewById(R.id.pager);
    viewpager.setAdapter(pageradapter);
    
    viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset,
                int positionOffsetPixels) {
        }
        // Swipes keep currentIndex in step with the visible page so that copy and share act on the
        // message shown.
        public void onPageSelected(int position) {
        	currentIndex=viewpager.getCurrentItem();
        	
          
       }
    });
     
    sr = (ImageView)findViewById(R.id.btnshare);
    	sr.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View view) {
		Intent in= new Intent(Intent.ACTION_SEND);
		in.setType("text/plain");
		// The shared text is the current message followed by a period, and the chooser offers any
		// app that accepts plain text.
		in.putExtra(Intent.EXTRA_TEXT,data[currentIndex]+".");
		startActivity(Intent.createChooser(in, "Send Message Via... "));

		
	}
});

 pre=(ImageView) findViewById(R.id.btnprev);
 pre.setOnClickListener(new OnClickListener() {
	
	@SuppressLint("ShowToast")
	@Override
	public void onClick(View arg0) {
		// Example: on page 0, currentIndex becomes -1, is reset to 0 and a toast appears without
		// the pager moving; on page 3 it becomes 2 and the pager scrolls there.
		currentIndex=currentIndex-1;
		if(currentIndex==-1){
			currentIndex=0;
			Toast.makeText(getApplicationContext(), "This is First SMS",Toast.LENGTH_SHORT).show();
		}
		else{
			viewpager.setCurrentItem(currentIndex);
		}
		
	}
});
 next=(ImageView) findViewById(R.id.btnnext);
 next.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View view) {
		currentIndex=currentIndex+1;
		// Example with 10 messages: on page 9, currentIndex becomes 10, equals data.length, is set
		// back to 9, and the toast appears.
		if(currentIndex==data.length)
		{
			currentIndex=data.length-1;
			Toast.makeText(getApplicationContext(), "This is Last SMS",Toast.LENGTH_SHORT).show();
		}
		else{
		viewpager.setCurrentItem(currentIndex);
		}
	}
});
  

viewpager.setCurrentItem(0);
// This text-only clipboard class replaces the clipboard contents with the current message on each
// copy.
final ClipboardManager clipBoard=(ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
copybtn.setOnClickListener(new OnClickListener() {
			
			
			public void onClick(View arg0) {
			
			clipBoard.setText(data[currentIndex]);
			Toast.makeText(getApplicationContext(), "Sms is Copied", Toast.LENGTH_SHORT).show();
			
		}
		
});

wshare.setOnClickListener(new OnClickListener() {
	
	public void onClick(View arg0) {
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			// Naming a package sends the text straight to that app with no chooser, so the app
			// must be installed for startActivity to find a target.
			sendIntent.setPackage("com.whatsapp");
			sendIntent.putExtra(Intent.EXTRA_TEXT, data[currentIndex]);
			sendIntent.setType("text/plain");
			startActivity(sendIntent);
	}
	
});

// Starts a new MainActivity instead of relying on the back stack, because MainActivity finished
// itself when it opened this screen.
btnback.setOnClickListener(new OnClickListener() {
	
	public void onClick(View arg0) {
		
		btnback.setBackgroundResource(R.drawable.back1);
		Intent in = new Intent(SecondActivity.this, MainActivity.class);
		startActivity(in);
		finish();
		
	}
});

btnhome.setOnClickListener(new OnClickListener() {
	
	public void onClick(View arg0) {
		
		btnhome.setBackgroundResource(R.drawable.home1);
		Intent in = new Intent(SecondActivity.this, StartActivity.class);
		startActivity(in);
		finish();
		
	}
});

    
}
    
    @Override
	public void onBackPressed() {
		super.onBackPressed();
		
		
		// super.onBackPressed finishes this screen; because MainActivity was finished on the way
		// here, it is started again so that back returns to the grid.
		Intent in = new Intent(SecondActivity.this, MainActivity.class);
		startActivity(in);
		finish();
	}
}

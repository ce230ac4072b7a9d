/*
 * Shows an exit screen with one button that finishes this screen and one that returns to the start
 * screen; when a network is up, it also fetches a list of promoted apps. The background task posts
 * the app name to a remote service and parses the returned JSON array into four parallel arrays
 * held in activity fields, setting the ad count as it goes. onPostExecute turns those arrays into
 * list rows and installs the adapter only if the first JSON object reports success 1. Both a row's
 * install button and a tap on the row open the ad's link through an ACTION_VIEW intent.
 */
package com.sa.whatsupstatus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;

public class ExitActivity extends Activity {
    
    /**
     * Count of ads parsed by the fetch; it stays 0 when the response array is empty or the fetch
     * never ran, and getListData then returns an empty list.
     */
    int noofads;
    /**
     * Parallel arrays indexed by ad position: entry i of title, url, imageurl and ratingurl all
     * describe the same ad, and each is sized to the response array length.
     */
    String title[];
    String[] url;
    String imageurl[];
    String ratingurl[];
	ArrayList<HashMap<String, String>> mylist;
	/**
	 * The result of its makeHttpRequest call is stored in jsonArray, which the task writes on its
	 * worker thread and onPostExecute reads afterwards.
	 */
	JSONArrayParser jsonArr = new JSONArrayParser();
	JSONArray jsonArray;
	ListView listView;
	ImageView btncancel ,btnexit;
	private static String url_parts = "http://ads.example/service/image_fetch_exit.php";
	/**
	 * Key read only from the first element of the response; the list is filled only when its value
	 * is 1.
	 */
	private static final String TAG_SUCCESS = "success";
	
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom);
		listView =(ListView) findViewById(R.id.listview1);
		btncancel =(ImageView) findViewById(R.id.btncancel);
		
		btnexit = (ImageView) findViewById(R.id.btnexit);
		// Swaps in the pressed image, then finishes only this activity without starting another
		// screen.
		btnexit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				btnexit.setImageResource(R.drawable.exit1);
				
				finish();
				
			}
		});
		// Goes to StartActivity and finishes this activity so the exit screen does not stay on the
		// back stack.
		btncancel.setOnClickListener(new OnClickListener() {
			
			public void onClick(View arg0) {
				
				btncancel.setImageResource(R.drawable.cancel1);
				
				Intent in = new Intent(ExitActivity.this, StartActivity.class);
				startActivity(in);
				finish();
				
			}
			
			
			
		});
	
		// The fetch starts only when some network is connected; otherwise the list stays without
		// an adapter.
		if (hasConnection(getApplicationContext())) {
			new get_ads().execute();
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back key-down events are reported as unhandled and are not passed to the superclass.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	        return false;
	    }
	    return super.onKeyDown(keyCode, event);
	}

	/**
	 * Checks Wi-Fi, then mobile, then the active network, and returns true as soon as one reports
	 * connected; missing info for a type counts as not connected.
	 */
	public static boolean hasConnection(Context ctx) {
		ConnectivityManager cm = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiNetwork = cm
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiNetwork != null && wifiNetwork.isConnected()) {
			return true;
		}
		NetworkInfo mobileNetwork = cm
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobileNetwork != null && mobileNetwork.isConnected()) {
			return true;
		}
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if (activeNetwork != null && activeNetwork.isConnected()) {
			return true;
		}
		return false;
	}
/**
 * Builds one row for each parsed ad: its image, title, link and rating image.
 */
private ArrayList<ListItem> getListData() {
		ArrayList<ListItem> listData = new ArrayList<ListItem>();
		// noofads and the four arrays are set by the same fetch, so index i stays within every
		// array.
		for (int i = 0; i < noofads ; i++) {
		    ListItem item = new ListItem();
		    item.setImageUrl(imageurl[i]);
		    item.setHeadline(title[i]);
		    item.setLink(url[i]);
		    item.setRatingUrl(ratingurl[i]);
		    // Every row gets the same fixed date text, which the row adapter below never reads.
		    item.setDate("May 26, 2013, 13:35");
		    listData.add(item);
		}
		return listData;
	}
    
/**
 * Each row shows the headline text, a thumbnail and a rating image that Picasso loads
 * asynchronously from the row's URLs, plus an install button that opens the row's link.
 */
public class CustomListAdsExitAdapter extends BaseAdapter {
	    private LayoutInflater layoutInflater;
	    private ArrayList<ListItem> listData;
	    
public CustomListAdsExitAdapter(Context context, ArrayList<ListItem> listData) {
	        this.listData = listData;
	        layoutInflater = LayoutInflater.from(context);
	    }
	 
	    @Override
	    public int getCount() {
	        return listData.size();
	    }
	 
	    @Override
	    public Object getItem(int position) {
	        return listData.get(position);
	    }
	 
	    @Override
	    public long getItemId(int position) {
	        return position;
	    }   
	 
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	     
	    	
	        // A new row is inflated on every call and convertView is ignored, so both images are
	        // requested again each time a row is shown.
	        convertView = LayoutInflater.from(ExitActivity.this).inflate(R.layout.list_row_exitlayout, null);
	        final TextView headlineView = (TextView) convertView.findViewById(R.id.title);
	        ImageView btnrating= (ImageView) convertView.findViewById(R.id.rating);
	        Button btninstall= (Button) convertView.findViewById(R.id.btninstall);
	        final ImageView imageView = (ImageView) convertView.findViewById(R.id.thumbImage);
	        final ListItem item = listData.get(position);
	        headlineView.setText(item.getHeadline());
	        Picasso.with(ExitActivity.this).load(item.getImageUrl()).into(imageView);
	        Picasso.with(ExitActivity.this).load(item.getRatingUrl()).into(btnrating);
	        btninstall.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					String url = item.getLink();
					  Uri uri = Uri.parse(url);
					  Intent in = new Intent(Intent.ACTION_VIEW, uri);
					  startActivity(in);
				    
			
				}
			});
	        
	        return convertView;
	    }
	}
	
	/**
	 * Runs the fetch off the main thread and returns results through the activity fields rather
	 * than its String result, which is always null.
	 */
	class get_ads extends AsyncTask<String, String, String> {
		
		/**
		 * Resolved when the task is constructed on the main thread, and sent as the only request
		 * parameter.
		 */
		String app_name = getResources().getString(R.string.app_name);
		

		@Override
		protected String doInBackground(String... params) {
			// Connectivity is checked again at run time; if no network is connected, every field
			// stays unset.
			if (hasConnection(getApplicationContext())) {
				List<NameValuePair> param = new ArrayList<NameValuePair>();
				
				param.add(new BasicNameValuePair("app_name", app_name));
				
				
				jsonArray = jsonArr.makeHttpRequest(url_parts, "POST",
						param);

				try {

					mylist = new ArrayList<HashMap<String, String>>();
					
				
					title = new String[jsonArray.length()];
					imageurl = new String[jsonArray.length()];
					url= new String[jsonArray.length()];
					ratingurl= new String[jsonArray.length()];
					
					
					// An empty array leaves noofads unchanged, which is 0 on a first fetch.
					if (jsonArray.length() > 0) {
						
						noofads=jsonArray.length();
						for (int i = 0; i < jsonArray.length(); i++) {
							
							// optString returns a default for a missing key instead of throwing,
							// so in this loop only getJSONObject can raise JSONException.
							title[i] = jsonArray.getJSONObject(i).optString(
									"title");
							imageurl[i] = jsonArray.getJSONObject(i).optString(
									"imgpath");
							url[i] = jsonArray.getJSONObject(i).optString(
									"url");  
							ratingurl[i] = jsonArray.getJSONObject(i).optString(
									"rating");
						}
						
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
			return null;
		}

		
		protected void onPostExecute(String result) {
		super.onPostExecute(result);
				
				// The rows are built before the success check, one for each ad the server sent.
				ArrayList<ListItem> listData = getListData();
				try {
					
					// An empty array makes getJSONObject(0) throw JSONException, which is caught,
					// so the list is left without an adapter.
					if (jsonArray.getJSONObject(0).getInt(TAG_SUCCESS) == 1) {

						listView.setAdapter(new CustomListAdsExitAdapter(getApplicationContext(),listData));
						listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					        @Override
					        public void onItemClick(AdapterView<?> parent, final View view,
					            int position, long id) {
					            // The position is used directly as an index into url, which
					            // matches because rows are built in array order.
					            String appslink = url[position];
								  Uri uri = Uri.parse(appslink);
								  Intent in = new Intent(Intent.ACTION_VIEW, uri);
								  startActivity(in);
					        }
					    });

					
						
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}


	
				}}

}

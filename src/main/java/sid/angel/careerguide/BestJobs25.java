/*
 * Shows one of several career lists, chosen by the launching intent's "index" extra. For "zero" to
 * "three" it reads a table through SqliteHelp.dataBase into row maps, which a SimpleAdapter binds
 * to a list. Any other value shows a web view instead: "net" or "five" loads a remote page, and
 * "net_three" loads the rows of best_100_jobs into values, which next and previous page through
 * using the shared index j. Both layouts add a banner ad that is hidden when MainActivity.ni is
 * null, and the home button closes the activity.
 */
package sid.angel.careerguide;

import android.app.ActionBar;
import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sud.bhatt.sqlite.SqliteHelp;

public class BestJobs25 extends Activity {
	/**
	 * One cursor field is reused by every query branch, and each branch closes it once its rows
	 * are read.
	 */
	Cursor c = null;
	SimpleAdapter dataAdapter;
	ListView allDetailsList;
	ActionBar actionBar;
	AdView adView2;
	TextView detail;
	WebView webView;
	ArrayList<Integer> sno;
	ArrayList<String> name;
	ArrayList<String> MedianSalary;
	ArrayList<String> UnemploymentRate;
	ArrayList<String> ExpectedJobOpenings;
	ArrayList<String> content;
	/**
	 * Holds up to ten HTML pages for the "net_three" mode, and j is the index of the page on
	 * screen.
	 */
	String values[];
	/**
	 * Starts at 0 to match values[0], which onCreate loads first.
	 */
	int j=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		// The intent must carry an "index" extra, and matching ignores case, so "Zero" takes the
		// same path as "zero".
		if (getIntent().getStringExtra("index").equalsIgnoreCase("zero") || getIntent().getStringExtra("index").equalsIgnoreCase("one") || getIntent().getStringExtra("index").equalsIgnoreCase("three") || getIntent().getStringExtra("index").equalsIgnoreCase("two")) {

			setContentView(R.layout.activity_list_items);
			TextView emptyText = (TextView) findViewById(R.id.emptyText);
			emptyText.setVisibility(View.GONE);
			adView2 = new AdView(this);

			adView2.setAdSize(AdSize.SMART_BANNER);
			adView2.setAdUnitId(MainActivity.bannerAddId);
			LinearLayout adContainer2 = (LinearLayout) this.findViewById(R.id.ads2);
			adContainer2.addView(adView2);
			// The emulator and the id from MainActivity are registered as test devices, so those
			// devices get test ads.
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice(MainActivity.android_id).build();
			adView2.loadAd(adRequest);
			if (MainActivity.ni == null){
				adContainer2.setVisibility(View.GONE);
			}
			if(getIntent().getStringExtra("index").equalsIgnoreCase("zero") || getIntent().getStringExtra("index").equalsIgnoreCase("one")){
				String query;
				if(getIntent().getStringExtra("index").equalsIgnoreCase("zero")){
					query = "select * from BestJobs25";
					actionBar.setTitle("Best Jobs of 2015");
				}else{
					query = "select * from fantastic_tech_jobs";
					actionBar.setTitle("Fantastic Tech Jobs in 2015");
				}
				c = SqliteHelp.dataBase.rawQuery(query, null);

				List<HashMap<String, String>> details = new ArrayList<HashMap<String, String>>();

				while (c.moveToNext()) {
					HashMap<String, String> hm = new HashMap<String, String>();
					// sno is turned into a string because SimpleAdapter binds text values to the
					// TextViews.
					hm.put("sno", "" + c.getInt(c.getColumnIndex("sno")));
					hm.put("name", c.getString(c.getColumnIndex("name")));
					hm.put("mediansalary", c.getString(c.getColumnIndex("MedianSalary")));
					hm.put("unemploymentrate", c.getString(c.getColumnIndex("UnemploymentRate")));
					hm.put("expectedjobopenings", c.getString(c.getColumnIndex("ExpectedJobOpenings")));
					hm.put("content", c.getString(c.getColumnIndex("content")));				
					details.add(hm);
				}
				c.close();

				// This array and the view id array pair up by position, so "sno" goes to textView1
				// and "content" goes to textView9. Both must keep the same length and order.
				String[] from = { "sno", "name", "mediansalary", "unemploymentrate",
						"expectedjobopenings", "content" };
				dataAdapter = new SimpleAdapter(getApplicationContext(), details, R.layout.activity_best_jobs25,
						from, new int[] { R.id.textView1,
								R.id.textView2, R.id.textView4, R.id.textView6, R.id.textView8, R.id.textView9 });

				allDetailsList = (ListView) findViewById(R.id.listIntroduction);
				allDetailsList.setAdapter(dataAdapter);
			}else{

				String query;
				
				
				// Only "two" or "three" can reach this branch, so any value other than "three" is
				// treated as "two".
				if(getIntent().getStringExtra("index").equalsIgnoreCase("three")){
					query = "select * from career_with_hot_salaries";
					actionBar.setTitle("Career With Hot Salaries");
				}else{
					query = "select * from work_life_balance";
					actionBar.setTitle("Best Jobs for Work Life Balance");
				}
				c = SqliteHelp.dataBase.rawQuery(query, null);

				List<HashMap<String, String>> details = new ArrayList<HashMap<String, String>>();

				while (c.moveToNext()) {
					HashMap<String, String> hm = new HashMap<String, String>();
					hm.put("sno", "" + c.getInt(c.getColumnIndex("sno")));		
					hm.put("name", c.getString(c.getColumnIndex("name")));
					hm.put("content", c.getString(c.getColumnIndex("content")));				
					details.add(hm);
				}
				c.close();

				// These tables are read without the salary columns, so a smaller layout binds just
				// three fields.
				String[] from = { "sno", "name", "content" };
				dataAdapter = new SimpleAdapter(getApplicationContext(), details, R.layout.career_hot_salaries,
						from, new int[] { R.id.textView1, R.id.textView2, R.id.textView9 });

				allDetailsList = (ListView) findViewById(R.id.listIntroduction);
				allDetailsList.setAdapter(dataAdapter);
			}
	
		}else{
		setContentView(R.layout.activity_phyics_web_view);
		adView2 = new AdView(this);

		adView2.setAdSize(AdSize.SMART_BANNER);
		adView2.setAdUnitId(MainActivity.bannerAddId);
		LinearLayout adContainer2 = (LinearLayout) this.findViewById(R.id.adsContainer2);
		adContainer2.addView(adView2);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice(MainActivity.android_id).build();
		adView2.loadAd(adRequest);
		if (MainActivity.ni == null){
			adContainer2.setVisibility(View.GONE);
		}

		webView = (WebView) findViewById(R.id.webView1);
		WebSettings webSettings = webView.getSettings();
		webSettings.setLoadsImagesAutomatically(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setJavaScriptEnabled(false);		
		// An index that matches neither this test nor "net_three" leaves the web view empty and
		// the title unchanged.
		if (getIntent().getStringExtra("index").equalsIgnoreCase("net") || getIntent().getStringExtra("index").equalsIgnoreCase("five")){
			actionBar.setTitle("Best Job Seletor for Me");
			webView.loadUrl("http://www.selectsmart.com/topjobs.html");
			webView.getSettings().setBuiltInZoomControls(true);
		}else{
			if (getIntent().getStringExtra("index").equalsIgnoreCase("net_three")){
				actionBar.setTitle("Best 100 Jobs");
				// Keep navigation inside the locally loaded pages
				webView.setWebViewClient(new WebViewClient() {
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url) {
						return true;
					}
				});

				// The button frame is shown only in this paged mode, and its buttons drive next
				// and previous.
				FrameLayout buttons = (FrameLayout)findViewById(R.id.buttons);
				buttons.setVisibility(View.VISIBLE);

				String query = "select * from best_100_jobs";
				c = SqliteHelp.dataBase.rawQuery(query, null);
				// Rows fill values in cursor order, so values[0] is the first row the query
				// returns.
				values = new String[10];
				int i = 0;
				while (c.moveToNext()) {
					values[i] = c.getString(c.getColumnIndex("content"));
					i++;
				}
				c.close();
				webView.loadData(values[0], "text/html", "utf-8");

			}
		}
		}
	}


	public void next(View v) {
		// 9 is the last slot of the ten-slot array. For example, from j=8 a tap pre-increments to
		// 9 and loads values[9], and one more tap shows this toast.
		if (j == 9) {
			Toast.makeText(getApplicationContext(), "This is Last Page", Toast.LENGTH_LONG).show();
		}else {
			webView.loadData(values[++j], "text/html", "utf-8");
		}
	}

	public void previous(View v) {
		// Uses pre-decrement, so from j=1 a tap loads values[0], and at 0 only the toast appears.
		if (j == 0) {
			Toast.makeText(getApplicationContext(), "This is First Page", Toast.LENGTH_LONG).show();
		}	else {
			webView.loadData(values[--j], "text/html", "utf-8");
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.best_jobs25, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		int id=item.getItemId();
		switch(id) {
		case android.R.id.home:
			finish();
			break;
		}
		// finish() runs first for the home item, and the superclass call still gives default
		// handling to every item.
		return super.onOptionsItemSelected(item);
	}
}

/*
 * Shows one career's HTML detail from the intent extras "content" and "listItemName" in a WebView,
 * titled by that name. The action bar's home item closes the screen, and the share item sends the
 * separate "content_to_share" extra as plain text through a chooser, with the name as subject.
 */
package sid.angel.careerguide;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

public class DataWebView extends Activity {
	ActionBar actionBar;
	WebView webView;
	/**
	 * Kept in a field because the share action reuses it as the subject after creation.
	 */
	String listItemName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phyics_web_view);
		listItemName = getIntent().getStringExtra("listItemName");
		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setTitle(listItemName);

		webView = (WebView) findViewById(R.id.webView1);
		webView.loadData(getIntent().getStringExtra("content"), "text/html", "utf-8");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.data_web_view, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case R.id.share:
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_SUBJECT, listItemName);
			// The shared text is its own extra, not the HTML shown in the WebView.
			share.putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra("content_to_share"));
			startActivity(Intent.createChooser(share, "Share via"));
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}

/*
 * Opens the career database, records network state, device id and the banner ad unit id in static
 * fields reachable without an instance, then shows a swipeable pager with one ListItem page per
 * entry of the titles array. Each recognised options-menu item starts BestJobs25 with an "index"
 * extra naming the list to show. Any other item falls through to the default handling.
 */
package sid.angel.careerguide;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import sud.bhatt.sqlite.SqliteHelp;

public class MainActivity extends FragmentActivity {
	static NetworkInfo ni;
	static String android_id;
	static String bannerAddId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The database is opened before any ListItem page reads it, restored pages included.
		new SqliteHelp(this).openDataBase();
		super.onCreate(savedInstanceState);
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when no network is active; it is read once per creation, so later connectivity
		// changes go unseen until the activity is created again.
		ni = cm.getActiveNetworkInfo();
		android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		// Placeholder ad unit id: the ad stand-in loads nothing.
		bannerAddId = "ca-app-pub-0000000000000000/0000000000";

		setContentView(R.layout.activity_main);
		// The titles array sets both the page count and each tab's text, so position p maps to
		// ListItem.newInstance(p) and titles[p].
		final String[] titles = getResources().getStringArray(R.array.titles);
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		// FragmentPagerAdapter tags each created page "android:switcher:<pager id>:<position>",
		// the tag the tests use to find pages.
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return ListItem.newInstance(position);
			}

			@Override
			public int getCount() {
				return titles.length;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return titles[position];
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// For example, best_100 sends "net_three" and job_selector sends "net".
		String index;
		switch (item.getItemId()) {
		case R.id.best_jobs:
			index = "zero";
			break;
		case R.id.tech_jobs:
			index = "one";
			break;
		case R.id.work_life:
			index = "two";
			break;
		case R.id.hot_salaries:
			index = "three";
			break;
		case R.id.job_selector:
			index = "net";
			break;
		case R.id.best_100:
			index = "net_three";
			break;
		default:
			// Unknown items return here, so no activity is started for them.
			return super.onOptionsItemSelected(item);
		}
		startActivity(new Intent(this, BestJobs25.class).putExtra("index", index));
		return true;
	}
}

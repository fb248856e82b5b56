/*
 * Robolectric tests for the main pager and the BestJobs25 screens its menu opens, asserting
 * against rows loaded from the careers.sql asset. Helpers start the activity, fetch a page's
 * ListView through the pager's fragment tag, read row texts by building each row view, and open a
 * menu screen by replaying the intent MainActivity started.
 */
package sid.angel.careerguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sud.bhatt.sqlite.SqliteHelp;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * setup drives the activity through create, start and resume, so the pager's first pages
	 * exist.
	 */
	static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Only pages the ViewPager has already instantiated are found; at start these are the current
	 * page 0 and its neighbour 1.
	 */
	static ListView page(MainActivity main, int position) {
		return ((ListItem) main.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + position)).headings;
	}

	static List<String> names(ListView list) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(text(list, i, R.id.textView1));
		}
		return names;
	}

	/**
	 * Passing a null convertView inflates a fresh row on every call.
	 */
	static String text(ListView list, int row, int id) {
		View view = list.getAdapter().getView(row, null, list);
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * Each call starts a new MainActivity, so earlier menu clicks leave no state behind.
	 */
	static BestJobs25 open(int menuItem) {
		MainActivity main = start();
		shadowOf(main).clickMenuItem(menuItem);
		return Robolectric.buildActivity(BestJobs25.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	@Test
	public void start_opensDatabaseAndListsAllCareersSorted() {
		MainActivity main = start();
		assertNotNull(SqliteHelp.dataBase);
		assertNotNull(MainActivity.ni);
		assertNotNull(MainActivity.bannerAddId);
		List<String> all = names(page(main, 0));
		assertEquals(20, all.size());
		List<String> sorted = new ArrayList<>(all);
		// A null comparator sorts by natural String order.
		sorted.sort(null);
		assertEquals(sorted, all);
	}

	@Test
	public void categoryPage_listsItsTableAlsoWhenRecreated() {
		List<String> table = Arrays.asList("Automobile Engineer", "Aircraft Maintenance Engineer");
		assertEquals(table, names(page(start(), 1)));
		// recreate tears the activity down and rebuilds it, so page 1 comes back from saved state
		// rather than from getItem.
		assertEquals(table, names(page(Robolectric.buildActivity(MainActivity.class).setup().recreate().get(), 1)));
	}

	@Test
	public void bestAndTechJobs_listAllColumns() {
		BestJobs25 best = open(R.id.best_jobs);
		assertEquals("Best Jobs of 2015", best.getActionBar().getTitle());
		ListView list = best.allDetailsList;
		// Row 0 is checked column by column through its view ids.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("1", text(list, 0, R.id.textView1));
		assertEquals("Dentist", text(list, 0, R.id.textView2));
		assertEquals("$146,340", text(list, 0, R.id.textView4));
		assertEquals("0.8%", text(list, 0, R.id.textView6));
		assertEquals("23,300", text(list, 0, R.id.textView8));
		assertEquals("Keeps teeth and gums healthy.", text(list, 0, R.id.textView9));

		BestJobs25 tech = open(R.id.tech_jobs);
		assertEquals("Fantastic Tech Jobs in 2015", tech.getActionBar().getTitle());
		assertEquals("Data Scientist", text(tech.allDetailsList, 0, R.id.textView2));
	}

	@Test
	public void workLifeAndHotSalaries_listNameAndContent() {
		BestJobs25 work = open(R.id.work_life);
		assertEquals("Best Jobs for Work Life Balance", work.getActionBar().getTitle());
		assertEquals("Web Developer", text(work.allDetailsList, 1, R.id.textView2));

		BestJobs25 hot = open(R.id.hot_salaries);
		assertEquals("Career With Hot Salaries", hot.getActionBar().getTitle());
		assertEquals("2", text(hot.allDetailsList, 1, R.id.textView1));
		assertEquals("Raises capital for companies and governments.", text(hot.allDetailsList, 1, R.id.textView9));
	}

	@Test
	public void jobSelector_loadsItsPage() {
		BestJobs25 selector = open(R.id.job_selector);
		assertEquals("http://www.selectsmart.com/topjobs.html", shadowOf(selector.webView).getLastLoadedUrl());
	}

	@Test
	public void best100_pagesThroughTenRowsWithEndToasts() {
		BestJobs25 best = open(R.id.best_100);
		assertEquals(View.VISIBLE, best.findViewById(R.id.buttons).getVisibility());
		assertTrue(shadowOf(best.webView).getLastLoadData().data.contains("Dentist"));
		best.findViewById(R.id.previous).performClick();
		assertEquals("This is First Page", ShadowToast.getTextOfLatestToast());
		// Starting at the first page, nine next clicks reach the tenth, which is the last; one
		// more shows the end toast and previous returns to the ninth.
		for (int i = 0; i < 9; i++) {
			best.findViewById(R.id.next).performClick();
		}
		assertTrue(shadowOf(best.webView).getLastLoadData().data.contains("Librarian"));
		best.findViewById(R.id.next).performClick();
		assertEquals("This is Last Page", ShadowToast.getTextOfLatestToast());
		best.findViewById(R.id.previous).performClick();
		assertTrue(shadowOf(best.webView).getLastLoadData().data.contains("Lawyer"));
	}

	@Test
	public void bannerAd_shownWithNetworkAndHiddenWithout() {
		View ads = open(R.id.best_jobs).findViewById(R.id.ads2);
		assertEquals(View.VISIBLE, ads.getVisibility());
		assertTrue(((android.view.ViewGroup) ads).getChildAt(0) instanceof AdView);

		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the next start records a null network state, and the ad container
		// is expected to be gone.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(View.GONE, open(R.id.best_100).findViewById(R.id.adsContainer2).getVisibility());
	}

	@Test
	public void up_closesBestJobs() {
		BestJobs25 best = open(R.id.work_life);
		// The home item finishes the activity instead of opening another screen.
		shadowOf(best).clickMenuItem(android.R.id.home);
		assertTrue(best.isFinishing());
	}
}

/*
 * Robolectric tests that tap a career in a MainActivity page, then check the detail screen, its
 * share intent, the name lookup on the all-careers page, and the empty view's email action when
 * filtering matches nothing. They reuse the start, page and names helpers from MainActivityTest.
 */
package sid.angel.careerguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sid.angel.careerguide.MainActivityTest.names;
import static sid.angel.careerguide.MainActivityTest.page;
import static sid.angel.careerguide.MainActivityTest.start;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Filterable;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataWebViewTest {

	/**
	 * Finds the row by its visible name, builds that row's view and clicks it with the row as both
	 * position and id, then returns the intent the click started; a name not listed gives row -1.
	 */
	static Intent tap(MainActivity main, ListView list, String name) {
		int row = names(list).indexOf(name);
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void careerDetail_showsContentAndSharesIt() {
		MainActivity main = start();
		// Page 1 is a single category table, unlike the all-careers page 0.
		Intent intent = tap(main, page(main, 1), "Aircraft Maintenance Engineer");
		DataWebView detail = Robolectric.buildActivity(DataWebView.class, intent).setup().get();
		assertEquals("Aircraft Maintenance Engineer", detail.getActionBar().getTitle());
		assertTrue(shadowOf(detail.webView).getLastLoadData().data.contains("Inspects and repairs aircraft."));

		shadowOf(detail).clickMenuItem(R.id.share);
		// The started activity is a chooser, and the actual send intent travels inside its
		// EXTRA_INTENT.
		Intent shared = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, shared.getAction());
		assertEquals("Aircraft Maintenance Engineer: inspects and repairs aircraft.",
				shared.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void allCareersPage_looksNameUpAcrossTables() {
		MainActivity main = start();
		Intent intent = tap(main, page(main, 0), "Teacher");
		assertTrue(intent.getStringExtra("content").contains("Teaches children in schools."));
		assertEquals("Teacher: teaches children in schools.", intent.getStringExtra("content_to_share"));
	}

	@Test
	public void findCareer_noMatchShowsEmptyViewThatWritesEmail() throws InterruptedException {
		MainActivity main = start();
		ListView list = page(main, 0);
		// The filter that ListView's text filter types into; the ListView's own text filter
		// keeps the empty view hidden while it is on (AbsListView.isInFilterMode).
		((Filterable) list.getAdapter()).getFilter().filter("zzz");
		// Filtering finishes on a background thread, so this polls up to 100 times at 20 ms,
		// idling the main looper to deliver results, and stops as soon as the list is empty.
		for (int i = 0; i < 100 && list.getAdapter().getCount() > 0; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		View empty = list.getEmptyView();
		assertEquals(View.VISIBLE, empty.getVisibility());

		empty.performClick();
		// Again a chooser, wrapping the email intent.
		Intent email = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", email.getType());
	}
}

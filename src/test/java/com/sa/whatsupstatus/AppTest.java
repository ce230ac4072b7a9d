/*
 * Robolectric tests that walk the app screen by screen: each helper presses the real button or
 * grid cell, then builds the activity that press started from its own intent, so every screen sees
 * the extras a live launch would pass. The tests cover the category grid, paging through a
 * category's messages, copy and share, the back and home routes, the store link and the ad calls
 * logged under the Ads tag.
 */
package com.sa.whatsupstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/** Builds the activity that the given one started last, as Android would, and checks its class. */
	static <T extends Activity> T next(Activity from, Class<T> expected) {
		// Consumes the recorded start, so each started intent is checked by only one call.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// setup() takes the activity through create, start and resume with that intent, so
		// getIntent extras such as the category are present.
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	static MainActivity grid() {
		StartActivity start = Robolectric.setupActivity(StartActivity.class);
		start.findViewById(R.id.btnstart).performClick();
		// The start screen has to finish itself as it opens the grid.
		assertTrue(start.isFinishing());
		return next(start, MainActivity.class);
	}

	static SecondActivity messages(int category) {
		MainActivity main = grid();
		GridView grid = (GridView) main.findViewById(R.id.grid);
		// The tapped position is the category number the next screen receives.
		grid.performItemClick(null, category, 0);
		assertTrue(main.isFinishing());
		return next(main, SecondActivity.class);
	}

	@Test
	public void gridShowsFifteenCategoriesAndOpensTheTappedOne() {
		GridView grid = (GridView) grid().findViewById(R.id.grid);
		// Fifteen cells give positions 0 through 14; the last, 14, is the one titled New Year.
		assertEquals(15, grid.getAdapter().getCount());
		SecondActivity second = messages(14);
		assertEquals(14, second.getIntent().getIntExtra("product", -1));
		assertEquals("New Year", ((TextView) second.findViewById(R.id.textView1)).getText().toString());
	}

	@Test
	public void nextAndPreviousMoveThePagerAndToastAtTheEnds() {
		SecondActivity second = messages(2);
		ViewPager pager = (ViewPager) second.findViewById(R.id.pager);
		String[] funny = second.getResources().getStringArray(R.array.funnyh);
		// Category 2 shows the funnyh array, one pager page per entry.
		assertEquals(funny.length, pager.getAdapter().getCount());
		// On page 0 a previous press stays put and only toasts.
		second.findViewById(R.id.btnprev).performClick();
		assertEquals("This is First SMS", ShadowToast.getTextOfLatestToast());
		// Each next press advances one page, so after the loop the pager sits on the last page,
		// funny.length - 1.
		for (int i = 1; i < funny.length; i++) {
			second.findViewById(R.id.btnnext).performClick();
			assertEquals(i, pager.getCurrentItem());
		}
		second.findViewById(R.id.btnnext).performClick();
		assertEquals("This is Last SMS", ShadowToast.getTextOfLatestToast());
		// From the last page one previous press lands on funny.length - 2; for an array of 10 that
		// is page 8.
		second.findViewById(R.id.btnprev).performClick();
		assertEquals(funny.length - 2, pager.getCurrentItem());
	}

	@Test
	public void copyAndShareTakeTheSwipedToMessage() {
		SecondActivity second = messages(3);
		// Category 3 shows the love array; index 2 is the third message, the page swiped to below.
		String message = second.getResources().getStringArray(R.array.love)[2];
		((ViewPager) second.findViewById(R.id.pager)).setCurrentItem(2);

		second.findViewById(R.id.btncopy).performClick();
		ClipboardManager clipboard = (ClipboardManager) second.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(message, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Sms is Copied", ShadowToast.getTextOfLatestToast());

		second.findViewById(R.id.btnshare).performClick();
		Intent chooser = shadowOf(second).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The general share text gains a trailing period, while the direct share below carries the
		// bare message.
		assertEquals(message + ".", share.getStringExtra(Intent.EXTRA_TEXT));

		second.findViewById(R.id.btnwhatsupshare).performClick();
		Intent direct = shadowOf(second).getNextStartedActivity();
		// The direct share names one fixed package instead of opening a chooser.
		assertEquals("com.whatsapp", direct.getPackage());
		assertEquals(message, direct.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backAndHomeLeadBackThroughTheScreens() {
		// Three routes lead out of the messages screen: its back button and system back both
		// reopen the grid, whose back leads to the start screen, and home goes straight to the
		// start screen.
		SecondActivity second = messages(0);
		second.findViewById(R.id.btnback).performClick();
		MainActivity main = next(second, MainActivity.class);
		main.onBackPressed();
		next(main, StartActivity.class);

		second = messages(0);
		second.onBackPressed();
		main = next(second, MainActivity.class);
		main.findViewById(R.id.btnback).performClick();
		next(main, StartActivity.class);

		second = messages(0);
		second.findViewById(R.id.btnhome).performClick();
		assertTrue(second.isFinishing());
		next(second, StartActivity.class);
	}

	@Test
	public void moreOpensTheStorePage() {
		MainActivity main = grid();
		main.findViewById(R.id.btnmore).performClick();
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The more button opens a fixed developer page in the store as a view intent.
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", store.getDataString());
	}

	@Test
	public void gridRequestsABannerAndShowsTheInterstitialOnceLoaded() {
		grid();
		// Order matters: the banner request is logged first, and the interstitial is shown only
		// after its load callback.
		assertEquals("banner requested", ShadowLog.getLogsForTag("Ads").get(0).msg);
		assertEquals("interstitial shown", ShadowLog.getLogsForTag("Ads").get(1).msg);
	}
}

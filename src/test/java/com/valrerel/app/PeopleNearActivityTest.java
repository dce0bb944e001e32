/*
 * Drives the people-nearby list with a signed-in user and a position taken from a system property
 * that the location client reads. openLoaded signs in, sets the position, builds the activity and
 * waits for the adapter to fill; the map tests reuse it. The cases check ordering by distance and
 * the profile intent, and a load whose result has not yet reached the main thread. They also check
 * the failure toast with no position or with a refused key, and locating again each time the
 * activity returns to the front.
 */
package com.valrerel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.jalnorix.bbs.app.AppSession;
import com.jalnorix.cxf.app.AppTestSupport;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** People nearby, started by a plain Intent as the main menu's user list starts it. */
@RunWith(RobolectricTestRunner.class)
public class PeopleNearActivityTest {

	/**
	 * The same toast is expected both for a missing position and for a refused key.
	 */
	static final String FAILED = "获取当前位置失败或需要重新登录！";

	@BeforeClass
	public static void startServer() {
		AppTestSupport.start();
	}

	@Rule
	public final TestRule cleanUp = AppTestSupport.cleanUp();

	/** demo signed in, at its own position; the list once loaded. */
	static PeopleNearActivity openLoaded() {
		// A bare Activity serves only as the context for signing in as demo.
		AppTestSupport.signIn(Robolectric.setupActivity(Activity.class), "demo");
		// The position is given as latitude,longitude text.
		System.setProperty(LocationClient.FIX_PROPERTY, "31.2304,121.4737");
		PeopleNearActivity a = Robolectric.buildActivity(PeopleNearActivity.class, new Intent()).setup().get();
		// The adapter fills only after locating and loading complete in the background.
		assertTrue(AppTestSupport.waitFor(() -> a.nearAdapter.getCount() > 0, 10000));
		return a;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void usersNearestFirstAndTapOpensProfile() {
		PeopleNearActivity a = openLoaded();
		ListView list = a.findViewById(R.id.near_list);
		List<String> names = new ArrayList<String>();
		int last = -1;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Rows are built straight from the adapter with no recycled view, so the check does
			// not depend on which rows the list has laid out.
			View row = list.getAdapter().getView(i, null, list);
			names.add(text(row, R.id.textViewName));
			String distance = text(row, R.id.textViewDistance);
			// Here the distance is digits followed directly by 米, with no space, unlike the map
			// popup.
			assertTrue(distance, distance.matches("\\d+米"));
			int metres = Integer.parseInt(distance.replace("米", ""));
			// The order must be non-decreasing, so equal distances pass. last starts at -1, so the
			// first row always passes.
			assertTrue(metres >= last);
			last = metres;
		}
		assertEquals("[樱花酱, 怪盗K, 小澪]", names.toString());

		// Position 1 picks the second row. Its user id, 3, must reach the profile intent.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		Intent profile = shadowOf(a).getNextStartedActivity();
		assertEquals("com.jalnorix.bbs.ui.user.UserInfoActiviy", profile.getComponent().getClassName());
		assertEquals(3, profile.getIntExtra("userid", 0));

		a.findViewById(R.id.near_back).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void loadFinishingWhileTheListShowsWaitsForTheMainThread() {
		AppTestSupport.signIn(Robolectric.setupActivity(Activity.class), "demo");
		System.setProperty(LocationClient.FIX_PROPERTY, "31.2304,121.4737");
		List<Runnable> loads = new ArrayList<Runnable>();
		// Each load is queued here instead of run, so the test decides when the background part of
		// each AsyncTask executes.
		ShadowPausedAsyncTask.overrideExecutor(loads::add);
		PeopleNearActivity a = Robolectric.buildActivity(PeopleNearActivity.class, new Intent()).setup().get();
		ListView list = a.findViewById(R.id.near_list);
		// This runs the queued background work on the test thread. Its result still has to be
		// delivered on the main thread.
		loads.forEach(Runnable::run);
		// the list view and its adapter still agree until the main thread hears of the result
		assertEquals(list.getCount(), list.getAdapter().getCount());
		// Once the result reaches the main thread, the list shows all three users.
		assertTrue(AppTestSupport.waitFor(() -> list.getCount() == 3, 10000));
	}

	private static void assertFails() {
		// The intent carries nothing, so the activity locates and loads on its own during setup.
		Robolectric.buildActivity(PeopleNearActivity.class, new Intent()).setup();
		assertTrue(AppTestSupport.waitFor(() -> FAILED.equals(ShadowToast.getTextOfLatestToast()), 10000));
	}

	@Test
	public void noLocationFix() {
		AppTestSupport.signIn(Robolectric.setupActivity(Activity.class), "demo");
		assertFails();
	}

	@Test
	public void returningLocatesAgain() {
		AppTestSupport.signIn(Robolectric.setupActivity(Activity.class), "demo");
		ActivityController<PeopleNearActivity> c = Robolectric.buildActivity(PeopleNearActivity.class, new Intent()).setup();
		// The first attempt runs without this test setting a position, and it ends in the failure
		// toast.
		assertTrue(AppTestSupport.waitFor(() -> FAILED.equals(ShadowToast.getTextOfLatestToast()), 10000));
		// the user leaves, gets a fix, and comes back
		c.pause().stop();
		System.setProperty(LocationClient.FIX_PROPERTY, "31.2304,121.4737");
		// restart and resume make the same activity instance locate again with the new position.
		c.restart().resume();
		assertTrue(AppTestSupport.waitFor(() -> c.get().nearAdapter.getCount() == 3, 10000));
		// and again, from beside 小澪: the list is replaced, nearest first
		c.pause().stop();
		System.setProperty(LocationClient.FIX_PROPERTY, "31.3,121.5");
		c.restart().resume();
		assertTrue(AppTestSupport.waitFor(() -> "小澪".equals(c.get().nearUsers.get(0).Nickname), 10000));
		// The count is still three, so the reload replaced the list instead of appending to it.
		assertEquals(3, c.get().nearAdapter.getCount());
	}

	@Test
	public void refusedKey() {
		// This sets a key the server rejects, without signing in. A valid position is given, so
		// only the key can cause the failure.
		AppSession.accessKey = "expired";
		System.setProperty(LocationClient.FIX_PROPERTY, "31.2304,121.4737");
		assertFails();
	}
}

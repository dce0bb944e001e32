/*
 * Checks the favourites screen against a store the test fills itself in MainActivity's static
 * newFanStore, which the After method sets back to null so that no test sees another's data.
 * Reading a new FavoriteNewFanList after an action checks that the change reached the list's
 * storage and not only the adapter. Deleting goes through MyListViewTouch's swipe and popup, and
 * clearing goes through the confirmation dialog that askClear opens and checks.
 */
package com.jalnorix.cxf.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnorix.cxf.app.AppTestSupport;
import com.jalnorix.cxf.app.MainActivity;
import com.jalnorix.cxf.app.entity.NewFan;
import com.jalnorix.cxf.app.newfan.NewFanDetailActivity;
import com.jalnorix.cxf.app.request.FavoriteNewFanList;
import com.valrerel.app.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

	@Rule
	public final TestRule cleanUp = AppTestSupport.cleanUp();

	@BeforeClass
	public static void server() {
		AppTestSupport.start();
	}

	@After
	public void forget() {
		MainActivity.newFanStore = null;
	}

	/** Favourites as the series detail stores them. */
	private static void favourites(int... bbsids) {
		// Each call replaces the store, so a test gets exactly the ids it passes, in that order;
		// favourites(9001, 9002, 9003) puts "番剧9002" on row 1.
		MainActivity.newFanStore = new FavoriteNewFanList();
		for (int id : bbsids) {
			NewFan fan = new NewFan();
			fan.bbsid = id;
			fan.title = "番剧" + id;
			fan.img = "http://media.example/series/" + id + ".png";
			fan.url = "http://api.animeportal.example/?c=acg&a=detail&id=" + id;
			fan.video_info = "全12集";
			MainActivity.newFanStore.add(fan);
		}
	}

	private static CollectionActivity open() {
		CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
		// The result of this wait is not checked, so a list that never fills fails at the first
		// row read instead.
		AppTestSupport.waitFor(() -> ((ListView) activity.findViewById(R.id.listView)).getChildCount() > 0, 2000);
		return activity;
	}

	private static Dialog askClear(CollectionActivity activity) {
		activity.findViewById(R.id.actionText).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("确定要清空我的收藏吗？", ((TextView) dialog.findViewById(R.id.clear_message)).getText().toString());
		return dialog;
	}

	/** List, open a series, swipe-delete a row, clear all. */
	@Test
	public void listOpenDeleteClear() {
		favourites(9001, 9002, 9003);
		CollectionActivity activity = open();
		MyListViewTouch list = new MyListViewTouch(activity.findViewById(R.id.listView));
		assertEquals("我的收藏", ((TextView) activity.findViewById(R.id.subtitleText)).getText().toString());
		assertEquals("番剧9002", list.rowText(1, R.id.title));

		// Position 1 is the second favourite, so the detail must carry bbsid 9002 and its title.
		list.view.performItemClick(list.view.getChildAt(1), 1, 1);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(NewFanDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(9002, detail.getIntExtra("bbsid", 0));
		assertEquals("番剧9002", detail.getStringExtra("title"));

		list.swipeDelete(1);
		// Three favourites less the swiped one leaves 2, both in the adapter and in a freshly read
		// store.
		assertEquals(2, list.view.getAdapter().getCount());
		assertEquals(2, new FavoriteNewFanList().size());

		askClear(activity).findViewById(R.id.clear_confirm).performClick();
		AppTestSupport.waitFor(() -> activity.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE, 2000);
		assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
		// After the clear, the list is hidden and the empty layout is shown in its place.
		assertEquals(View.GONE, list.view.getVisibility());
		assertEquals(0, new FavoriteNewFanList().size());
	}

	/** The clear-all dialog's cancel keeps every favourite. */
	@Test
	public void cancelKeepsFavourites() {
		favourites(9001);
		CollectionActivity activity = open();
		Dialog dialog = askClear(activity);
		dialog.findViewById(R.id.clear_cancel).performClick();
		// Cancel must close the dialog and leave the single favourite in place.
		assertFalse(dialog.isShowing());
		assertEquals(1, ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount());
		assertEquals(1, new FavoriteNewFanList().size());
	}
}

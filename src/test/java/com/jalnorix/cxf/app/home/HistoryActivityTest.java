/*
 * Checks the play-history screen after episodes have been played through real series detail
 * screens, so the history rows come from what the detail screen stored. The test installs a fresh
 * PlayHistoryList as MainActivity's static store and adds an airing series to
 * MainActivity.newFans; the After method drops both so neither leaks into other tests. A fresh
 * PlayHistoryList read after each action checks what reached storage.
 */
package com.jalnorix.cxf.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.jalnorix.cxf.app.AppTestSupport;
import com.jalnorix.cxf.app.MainActivity;
import com.jalnorix.cxf.app.entity.NewFan;
import com.jalnorix.cxf.app.newfan.NewFanDetailActivity;
import com.jalnorix.cxf.app.request.PlayHistoryList;
import com.valrerel.app.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

	@Rule
	public final TestRule cleanUp = AppTestSupport.cleanUp();

	@BeforeClass
	public static void server() {
		AppTestSupport.start();
	}

	@After
	public void forget() {
		MainActivity.newFanVideoStore = null;
		MainActivity.newFans.clear();
	}

	/** Plays the third episode from the series' detail screen. */
	private static void playThird(int bbsid) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewFanDetailActivity.class)
				.putExtra("url", "http://api.animeportal.example/?c=acg&a=detail&id=" + bbsid).putExtra("bbsid", bbsid);
		GridView episodes = Robolectric.buildActivity(NewFanDetailActivity.class, intent).setup().get().findViewById(R.id.videoGrid);
		// The episode grid fills once the detail's data arrives; it needs more than 2 items for
		// position 2 to exist.
		AppTestSupport.waitFor(() -> episodes.getAdapter() != null && episodes.getAdapter().getCount() > 2, 5000);
		// Position 2 is the third episode; the view is built straight from the adapter and
		// clicked, so its own click handler does the playing.
		episodes.getAdapter().getView(2, null, episodes).performClick();
	}

	/** List, open a series, swipe-delete a row, clear all. */
	@Test
	public void listOpenDeleteClear() {
		MainActivity.newFanVideoStore = new PlayHistoryList();
		// one row a series, the newest play last
		playThird(9002);
		playThird(9001);
		playThird(9002);
		NewFan airing = new NewFan();
		airing.bbsid = 9002;
		airing.video_info = "更新至第12集";
		// The history row for 9002 must take its update text, "更新至第12集", from this entry with the
		// same bbsid.
		MainActivity.newFans.add(airing);

		HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
		MyListViewTouch list = new MyListViewTouch(activity.findViewById(R.id.listView));
		// Three plays of two series give two rows, with 9002, played last, on row 1.
		assertTrue(AppTestSupport.waitFor(() -> list.view.getChildCount() == 2, 2000));
		assertEquals("播放历史", ((TextView) activity.findViewById(R.id.subtitleText)).getText().toString());
		assertEquals("看到第3集", list.rowText(1, R.id.tv_look));
		assertEquals("更新至第12集", list.rowText(1, R.id.tv_info));

		list.view.performItemClick(list.view.getChildAt(1), 1, 1);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(NewFanDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(9002, detail.getIntExtra("bbsid", 0));

		// Row 0 is 9001, so after the swipe only 9002 remains, both in the adapter and in storage.
		list.swipeDelete(0);
		assertEquals(1, list.view.getAdapter().getCount());
		assertEquals(9002, new PlayHistoryList().get(0).getBbsid());

		activity.findViewById(R.id.actionText).performClick();
		TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.clear_message);
		assertEquals("确定要清空播放历史吗？", message.getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.clear_confirm).performClick();
		AppTestSupport.waitFor(() -> activity.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE, 2000);
		assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, list.view.getVisibility());
		assertEquals(0, new PlayHistoryList().size());
	}
}

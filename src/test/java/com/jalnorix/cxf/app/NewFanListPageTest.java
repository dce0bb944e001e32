/*
 * Tests 新番速递, the tab MainActivity shows first, against StubServer: the five-series list and its
 * refresh toast, the empty view after a failed first load and its recovery on a pull down, and the
 * intent a tapped series starts. rows subtracts the ListView's header and footer views from the
 * adapter count, so it equals the series count. For the same reason, the item click is offset by
 * the header count.
 */
package com.jalnorix.cxf.app;

import static com.jalnorix.cxf.app.AppTestSupport.pull;
import static com.jalnorix.cxf.app.AppTestSupport.startMain;
import static com.jalnorix.cxf.app.AppTestSupport.texts;
import static com.jalnorix.cxf.app.AppTestSupport.waitWithClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalnorix.cxf.app.newfan.NewFanDetailActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** 新番速递, the first tab: the series list, its refresh, an empty answer, opening a series. */
@RunWith(RobolectricTestRunner.class)
public class NewFanListPageTest {

	@BeforeClass
	public static void server() {
		AppTestSupport.start();
	}

	@Rule
	public final TestRule cleanUp = AppTestSupport.cleanUp();

	@Test
	public void listShowsTheServersSeriesAndRefreshes() throws Exception {
		MainActivity activity = startMain();
		PullToRefreshListView list = (PullToRefreshListView) activity.findViewById(R.id.fan_list_view);
		View decor = activity.getWindow().getDecorView();
		assertTrue(waitWithClock(() -> texts(decor).contains("星之旅人"), 5000));
		assertTrue(texts(decor).contains("更新至第12集"));
		assertEquals(5, rows(list));
		// The first load's toast was shown during the wait.
		assertTrue(ShadowToast.showedToast("已获取最新数据"));
		// Cleared so that the next check can only see the refresh's toast.
		ShadowToast.reset();
		pull(list, true);
		assertTrue(waitWithClock(() -> ShadowToast.showedToast("已获取最新数据"), 5000));
		// The refresh must also have ended, not left the list in its refreshing state.
		assertFalse(list.isRefreshing());
	}

	@Test
	public void anEmptyAnswerShowsNoDataUntilAPullLoadsTheList() throws Exception {
		// Set before start-up, so the tab's first request fails.
		System.setProperty(StubServer.DOWN, "1");
		MainActivity activity = startMain();
		PullToRefreshListView list = (PullToRefreshListView) activity.findViewById(R.id.fan_list_view);
		View empty = activity.findViewById(R.id.fan_empty);
		assertTrue(waitWithClock(empty::isShown, 5000));
		assertTrue(texts(empty).contains("暂无数据"));
		System.clearProperty(StubServer.DOWN);
		// A pull down, with the server answering again, must fill the list.
		pull(list, true);
		assertTrue(waitWithClock(() -> rows(list) == 5, 5000));
		// Once rows exist, the empty view is hidden.
		assertFalse(empty.isShown());
	}

	@Test
	public void tappingASeriesOpensItsDetail() {
		MainActivity activity = startMain();
		PullToRefreshListView list = (PullToRefreshListView) activity.findViewById(R.id.fan_list_view);
		assertTrue(waitWithClock(() -> rows(list) == 5, 5000));
		ListView rows = list.getRefreshableView();
		// The first series row comes after any header views; with one header it is child 1 at
		// position 1.
		int first = rows.getHeaderViewsCount();
		rows.performItemClick(rows.getChildAt(first), first, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(NewFanDetailActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("星之旅人", started.getStringExtra("title"));
		// The id reaches the intent both as bbsid and inside the detail url.
		assertEquals(9001, started.getIntExtra("bbsid", 0));
		assertEquals("http://api.animeportal.example/?c=acg&a=detail&id=9001", started.getStringExtra("url"));
	}

	static int rows(PullToRefreshListView list) {
		ListView rows = list.getRefreshableView();
		// With, say, an adapter count of 7, one header and one footer, this gives 5; with no
		// adapter yet it gives 0.
		return rows.getAdapter() == null ? 0 : rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount();
	}
}

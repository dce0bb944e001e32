/*
 * Drives the 动漫资讯 tab of MainActivity against StubServer, covering the sub-tab pager, the paged
 * news list, the paged specials grid and the list's recovery after a failed first load. Each test
 * opens the tab through startMain and a tap on its label. The paging sequence is shared by
 * pages(), which fires the lists' refresh listeners through pull and waits with waitWithClock for
 * row counts or toasts. rows() counts adapter items without the header wrapper, and the cleanUp
 * rule resets sign-in, the DOWN property and image loads around each test.
 */
package com.jalnorix.cxf.app;

import static com.jalnorix.cxf.app.AppTestSupport.pull;
import static com.jalnorix.cxf.app.AppTestSupport.startMain;
import static com.jalnorix.cxf.app.AppTestSupport.tap;
import static com.jalnorix.cxf.app.AppTestSupport.waitWithClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.jalnorix.cxf.app.information.ArticleInfoActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** 动漫资讯: the 资讯 / 专题 sub-tabs, the news list and the specials grid with their paging. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTabViewTest {

	@BeforeClass
	public static void server() {
		// Runs once for the class, before any MainActivity is built, so every request the tests
		// cause goes to the address start() sets.
		AppTestSupport.start();
	}

	@Rule
	public final TestRule cleanUp = AppTestSupport.cleanUp();

	@Test
	public void subTabsSwitchThePages() {
		MainActivity activity = openNews();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		// tap finds the label under the indicator and clicks its nearest clickable ancestor, and
		// pager index 1 is the second sub-tab.
		tap(activity.findViewById(R.id.indicator), "专题");
		assertEquals(1, pager.getCurrentItem());
		// isShown needs the pager's scroll and layout to have run, which waitWithClock lets the
		// looper clock advance for.
		assertTrue(waitWithClock(() -> activity.findViewById(R.id.special_gridview).isShown(), 5000));
		tap(activity.findViewById(R.id.indicator), "资讯");
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void newsListLoadsRefreshesPagesAndOpensAnArticle() throws Exception {
		MainActivity activity = openNews();
		pages(activity, R.id.news_listview);
		AbsListView rows = list(activity, R.id.news_listview).getRefreshableView();
		// performItemClick runs the item listener at once, so the started intent can be read on
		// the next line.
		rows.performItemClick(rows.getChildAt(1), 1, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ArticleInfoActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("最新资讯", started.getStringExtra("title"));
		// Only the query part is checked, not the host.
		assertTrue(started.getStringExtra("url").contains("a=getcontent&id="));
		// a later start shows the cached page, then the server's in its place, not after it
		MainActivity later = openNews();
		// The condition is always false, so this just runs a fixed second of clock for the cached
		// and network loads to settle; 40 rows would mean the server's page was appended to the
		// cache.
		waitWithClock(() -> false, 1000);
		assertEquals(20, rows(list(later, R.id.news_listview)));
	}

	@Test
	public void specialsGridLoadsRefreshesPagesAndOpensAnArticle() throws Exception {
		MainActivity activity = openNews();
		// The grid's loads are awaited only after its sub-tab is selected.
		tap(activity.findViewById(R.id.indicator), "专题");
		pages(activity, R.id.special_gridview);
		AbsListView cells = list(activity, R.id.special_gridview).getRefreshableView();
		cells.performItemClick(cells.getChildAt(0), 0, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ArticleInfoActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("精彩专题", started.getStringExtra("title"));
	}

	@Test
	public void anEmptyNewsListLoadsOnAPull() throws Exception {
		// Set before the activity exists, so its first request already fails; the rule clears it
		// too if the test stops early.
		System.setProperty(StubServer.DOWN, "1");
		MainActivity activity = openNews();
		PullToRefreshAdapterViewBase<?> news = list(activity, R.id.news_listview);
		waitWithClock(() -> false, 1000);
		assertEquals(0, rows(news));
		System.clearProperty(StubServer.DOWN);
		// A pull up on the empty list must fetch the first 20 rows, not a second page.
		pull(news, false);
		assertTrue(waitWithClock(() -> rows(news) == 20, 5000));
	}

	/** First page, pull down (nothing new), pull up (the last 2 of 22), pull up at the end. */
	private static void pages(MainActivity activity, int id) throws Exception {
		PullToRefreshAdapterViewBase<?> list = list(activity, id);
		// The first page holds 20 of the server's 22 items.
		assertTrue(waitWithClock(() -> rows(list) == 20, 5000));
		pull(list, true);
		assertTrue(waitWithClock(() -> ShadowToast.showedToast("没有新更新！"), 5000));
		pull(list, false);
		// 20 + the remaining 2 = 22.
		assertTrue(waitWithClock(() -> rows(list) == 22, 5000));
		pull(list, false);
		assertTrue(waitWithClock(() -> ShadowToast.showedToast("没有更多数据了"), 5000));
		// The third pull must add nothing, so the count stays 22 with no repeated rows.
		assertEquals(22, rows(list));
	}

	private static MainActivity openNews() {
		MainActivity activity = startMain();
		tap(activity.getWindow().getDecorView(), "动漫资讯");
		return activity;
	}

	/**
	 * Both the news list and the specials grid are PullToRefreshAdapterViewBase, so one cast
	 * serves either id.
	 */
	private static PullToRefreshAdapterViewBase<?> list(MainActivity activity, int id) {
		return (PullToRefreshAdapterViewBase<?>) activity.findViewById(id);
	}

	private static int rows(PullToRefreshAdapterViewBase<?> list) {
		ListAdapter adapter = (ListAdapter) list.getRefreshableView().getAdapter();
		// ListView wraps its adapter once header or footer views exist; unwrapping keeps those
		// views out of the count.
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		// Before the first load sets an adapter the count is 0 rather than a null dereference.
		return adapter == null ? 0 : adapter.getCount();
	}
}

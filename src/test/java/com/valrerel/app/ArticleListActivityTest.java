/*
 * Robolectric tests open ArticleListActivity with the extras that channelIntent builds from
 * MainApp.channels. They check paging, pull-down refresh, the refresh broadcast, opening an
 * article, and the close gestures. The server pages 20 rows first, then 2 more, then none, and any
 * reload returns to the first 20. The static helpers channelIntent, rows, loadMore and row are
 * shared with ArticleTabListActivityTest.
 */
package com.valrerel.app;

import static com.jalnorix.cxf.app.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnorix.cxf.app.AppTestSupport;
import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.util.AppConfig;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A channel's article list, opened with the extras of the main screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class ArticleListActivityTest {

	@Rule
	public final TestRule cleanUp = AppTestSupport.cleanUp();

	@BeforeClass
	public static void server() {
		AppTestSupport.start();
	}

	/** The menu's extras for the first channel of the chat room (MainApp.channels). */
	static Intent channelIntent(Class<?> screen) {
		// Channels fill asynchronously after the server starts, so this waits up to 5 s and then
		// uses the first one.
		assertTrue(waitFor(() -> !MainApp.getInstance().channels.isEmpty(), 5000));
		ChannelInfo channel = MainApp.getInstance().channels.get(0);
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("channel_id", channel.id)
				.putExtra("channel_name", channel.name).putExtra("channel_url", channel.url);
	}

	static int rows(ListView list) {
		// Leaves out the pull-down header and the load-more footer. With one of each, an adapter
		// count of 22 gives 20 rows.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** Taps the list's "加载更多" footer. */
	static void loadMore(ListView list) {
		// The last adapter position is the footer, and clicking a freshly built footer view runs
		// its listener.
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
	}

	/** Row n of the list (after its pull-down header), as the list shows it. */
	static View row(ListView list, int n) {
		// Adds the header count, so n=0 is the first article.
		return list.getAdapter().getView(n + list.getHeaderViewsCount(), null, list);
	}

	private static void touch(View v, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		v.dispatchTouchEvent(e);
		// The event is returned to the pool once it has been dispatched.
		e.recycle();
	}

	private ArticleListActivity open() {
		ArticleListActivity activity = Robolectric.buildActivity(ArticleListActivity.class, channelIntent(ArticleListActivity.class)).setup().get();
		// The first page holds 20 rows.
		assertTrue(waitFor(() -> rows(activity.listView) == 20, 5000));
		return activity;
	}

	@Test
	public void loadsPullsDownLoadsMoreAndRefreshesOnBroadcast() {
		ArticleListActivity activity = open();
		ListView list = activity.listView;
		assertEquals("资讯", ((TextView) activity.findViewById(R.id.article_list_title)).getText().toString());

		loadMore(list);
		assertTrue(waitFor(() -> rows(list) == 22, 5000));
		loadMore(list);
		// The third request brings nothing back: a toast appears and the count stays at 22.
		assertTrue(waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertEquals(22, rows(list));

		// back at the top, then pull down
		list.setSelection(0);
		waitFor(() -> true, 0);
		touch(list, MotionEvent.ACTION_DOWN, 50, 5);
		// Sixteen moves of 25 px down to y=400 pull far enough for the header to start a refresh.
		for (int y = 25; y <= 400; y += 25) {
			touch(list, MotionEvent.ACTION_MOVE, 50, y);
		}
		touch(list, MotionEvent.ACTION_UP, 50, 400);
		// A refresh replaces the two pages with the first 20 rows.
		assertTrue(waitFor(() -> rows(list) == 20, 5000));

		loadMore(list);
		assertTrue(waitFor(() -> rows(list) == 22, 5000));
		// The broadcast is limited to the app's own package, and receiving it reloads the first
		// page.
		activity.sendBroadcast(new Intent(AppConfig.ACTION_REFRESH).setPackage(activity.getPackageName()));
		assertTrue(waitFor(() -> rows(list) == 20, 5000));

		activity.findViewById(R.id.article_list_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void opensAnArticleInTheWebPageAndMarksItRead() {
		ArticleListActivity activity = open();
		ListView list = activity.listView;
		// The position passed includes the header offset, as a real tap would.
		list.performItemClick(row(list, 0), list.getHeaderViewsCount(), 0);

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(started.getStringExtra("url").contains("a=page&id="));
		// A read row is shown grey (0xFF9E9E9E), while an unread row keeps 0xFF212121.
		assertEquals(0xFF9E9E9E, ((TextView) row(list, 0).findViewById(R.id.textViewTitle)).getCurrentTextColor());
		assertEquals(0xFF212121, ((TextView) row(list, 1).findViewById(R.id.textViewTitle)).getCurrentTextColor());

		WebActivity web = Robolectric.buildActivity(WebActivity.class, started).setup().get();
		// WebActivity loads the url extra unchanged.
		assertEquals(started.getStringExtra("url"), shadowOf(web.webView).getLastLoadedUrl());
	}

	@Test
	public void swipeRightCloses() {
		ArticleListActivity activity = open();
		long now = SystemClock.uptimeMillis();
		// A rightward swipe from x=10 to 300 with only 5 px of vertical drift finishes the screen.
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 150, 302, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 300, 305, 0));
		assertTrue(activity.isFinishing());
	}
}

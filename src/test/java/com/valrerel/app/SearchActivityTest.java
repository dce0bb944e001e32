/*
 * Runs keyword searches through the search screen once the app has its search address. It reuses
 * the list helpers of ArticleListActivityTest to count rows and load more pages. search waits for
 * searchBaseUrl, types the keyword, clicks search and waits until the button is enabled again,
 * which marks the end of a request. One case pages through a result list to its end and opens a
 * row. The other case checks a keyword with no hits.
 */
package com.valrerel.app;

import static com.jalnorix.cxf.app.AppTestSupport.waitFor;
import static com.valrerel.app.ArticleListActivityTest.loadMore;
import static com.valrerel.app.ArticleListActivityTest.row;
import static com.valrerel.app.ArticleListActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jalnorix.cxf.app.AppTestSupport;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Search articles by keyword (the address comes from the chat room at start). */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

	@Rule
	public final TestRule cleanUp = AppTestSupport.cleanUp();

	@BeforeClass
	public static void server() {
		AppTestSupport.start();
	}

	private SearchActivity search(String keyword) {
		// searchBaseUrl stays null until the chat-room data fetched at start has arrived.
		assertTrue(waitFor(() -> MainApp.getInstance().searchBaseUrl != null, 5000));
		SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
		activity.searchInput.setText(keyword);
		activity.searchButton.performClick();
		// This wait relies on the button being disabled while the search runs.
		assertTrue(waitFor(() -> activity.searchButton.isEnabled(), 5000));
		return activity;
	}

	@Test
	public void findsLoadsMoreAndOpensAResult() {
		SearchActivity activity = search("专题");
		assertEquals("搜索完成", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, activity.resultList.getVisibility());
		// The first page holds 20 rows.
		assertEquals(20, rows(activity.resultList));

		loadMore(activity.resultList);
		// The second page adds 2 rows, for 22 in total.
		assertTrue(waitFor(() -> rows(activity.resultList) == 22, 5000));
		loadMore(activity.resultList);
		// A third request finds nothing more and only shows a toast. The row count is not checked
		// again.
		assertTrue(waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()), 5000));

		// Position 0 is the first result row as the helper finds it.
		activity.resultList.performItemClick(row(activity.resultList, 0), 1, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ArticleActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(started.getStringExtra("title").contains("专题"));
		// Articles opened from search results get the like and favourite controls.
		assertTrue(started.getBooleanExtra("isShowLikeFavorite", false));
	}

	@Test
	public void aKeywordWithNoResult() {
		SearchActivity activity = search("没有这样的文章");
		assertEquals("没有搜索到相关文章", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, activity.resultList.getVisibility());
	}
}

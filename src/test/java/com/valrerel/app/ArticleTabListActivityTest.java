/*
 * A Robolectric test opens ArticleTabListActivity for the first channel, with one favourite
 * already saved. It checks that the newest and liked lists both load at start, and that the tab
 * buttons switch which list is visible. It also checks that the liked tab pages like the plain
 * list and that the favourites tab shows the saved article. Tapping that article opens
 * ArticleActivity on the favourites path.
 */
package com.valrerel.app;

import static com.jalnorix.cxf.app.AppTestSupport.waitFor;
import static com.valrerel.app.ArticleListActivityTest.channelIntent;
import static com.valrerel.app.ArticleListActivityTest.loadMore;
import static com.valrerel.app.ArticleListActivityTest.row;
import static com.valrerel.app.ArticleListActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalnorix.cxf.app.AppTestSupport;
import com.valrerel.app.json.FavoriteInfo;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A channel in three tabs, newest / liked / favourites. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTabListActivityTest {

	@Rule
	public final TestRule cleanUp = AppTestSupport.cleanUp();

	@BeforeClass
	public static void server() {
		AppTestSupport.start();
	}

	@Test
	public void switchesTabsLoadsMoreAndOpensAFavourite() {
		// A favourite of this channel, kept as the article screen keeps it.
		FavoriteInfo saved = new FavoriteInfo();
		saved.id = 103;
		saved.channel = 1;
		saved.title = "漫展季开幕，三城联动日程公布";
		saved.url = "http://api.animeportal.example/?c=Nzs&a=getcontent&id=103";
		// channelIntent waits until MainApp.channels is filled. setFavorite returns true when the
		// article is newly added.
		Intent intent = channelIntent(ArticleTabListActivity.class);
		assertTrue(MainApp.getInstance().favorites.setFavorite(saved, true));

		ArticleTabListActivity activity = Robolectric.buildActivity(ArticleTabListActivity.class, intent).setup().get();
		// The first two tabs load at start, each with a 20-row page.
		assertTrue(waitFor(() -> rows(activity.listView1) == 20 && rows(activity.listView2) == 20, 5000));
		assertTrue(activity.tabBtn1.isSelected());

		activity.tabBtn2.performClick();
		// Selecting one tab clears the selection of the others and hides their lists.
		assertTrue(activity.tabBtn2.isSelected() && !activity.tabBtn1.isSelected());
		assertEquals(View.VISIBLE, activity.listView2.getVisibility());
		assertEquals(View.GONE, activity.listView1.getVisibility());
		loadMore(activity.listView2);
		assertTrue(waitFor(() -> rows(activity.listView2) == 22, 5000));

		activity.tabBtn3.performClick();
		assertEquals(View.VISIBLE, activity.listView3.getVisibility());
		// The favourites tab shows only the one saved article.
		assertTrue(waitFor(() -> rows(activity.listView3) == 1, 5000));
		assertEquals(saved.title, ((TextView) row(activity.listView3, 0).findViewById(R.id.textViewTitle)).getText().toString());

		// List position 1 is row 0, behind the pull-down header.
		activity.listView3.performItemClick(row(activity.listView3, 0), 1, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ArticleActivity.class.getName(), started.getComponent().getClassName());
		// The header is subtracted, so the favourites position handed on is 0.
		assertEquals(0, started.getIntExtra("position", -1));
		assertTrue(started.getBooleanExtra("isFavoriteList", false));
		// Opening a favourite leaves the tab screen open.
		assertFalse(activity.isFinishing());
	}
}

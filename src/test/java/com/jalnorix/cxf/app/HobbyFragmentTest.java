/*
 * Drives the 兴趣小组 tab of MainActivity against StubServer. It covers the rotating banner and where
 * each slide leads, the group list and opening a board, the empty view and its retry, cached
 * content after an offline restart, and the list's response to sign-in and logout. Every test
 * starts from openHobby, which calls startMain and taps the tab label, and content is awaited by
 * polling texts under waitWithClock. Offline cases set StubServer.DOWN before the activity loads
 * and clear it before a retry; the cleanUp rule clears it and the sign-in after each test as well.
 */
package com.jalnorix.cxf.app;

import static com.jalnorix.cxf.app.AppTestSupport.startMain;
import static com.jalnorix.cxf.app.AppTestSupport.tap;
import static com.jalnorix.cxf.app.AppTestSupport.texts;
import static com.jalnorix.cxf.app.AppTestSupport.waitWithClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalnorix.bbs.ui.ForumInfoActivity2;
import com.jalnorix.bbs.ui.ForumListActivity;
import com.jalnorix.bbs.ui.libao.LiBaoInfoActivity;
import com.jalnorix.bbs.ui.user.UserInfoActiviy;
import com.jalnorix.cxf.app.information.ArticleInfoActivity;
import com.jalnorix.lib.widget.ViewFlow;
import com.valrerel.app.WebActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/** 兴趣小组: the banner, the groups, their cache and retry, opening a board, sign-in and out. */
@RunWith(RobolectricTestRunner.class)
public class HobbyFragmentTest {

	@BeforeClass
	public static void server() {
		AppTestSupport.start();
	}

	@Rule
	public final TestRule cleanUp = AppTestSupport.cleanUp();

	@Test
	public void bannerFlowsAndEachSlideOpensItsTarget() {
		MainActivity activity = openHobby();
		TextView title = (TextView) activity.findViewById(R.id.viewflow_title);
		// The title first shows the first slide's text.
		assertTrue(waitWithClock(() -> "星之旅人吧开张啦".equals(title.getText().toString()), 5000));
		// The longer wait covers the banner moving on by itself, driven by the clock that
		// waitWithClock advances.
		assertTrue(waitWithClock(() -> "版规必读".equals(title.getText().toString()), 8000));
		// by Sub/Type: board, article, gift pack, news article, user profile, web page
		Class<?>[] targets = {ForumListActivity.class, ForumInfoActivity2.class, LiBaoInfoActivity.class,
				ArticleInfoActivity.class, UserInfoActiviy.class, WebActivity.class};
		ViewFlow flow = (ViewFlow) activity.findViewById(R.id.hobby_viewflow);
		for (int i = 0; i < targets.length; i++) {
			// After setSelection the test takes the selected slide as child 0 for the first slide
			// and as child 1 for every later one.
			flow.setSelection(i);
			flow.getChildAt(i == 0 ? 0 : 1).performClick();
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(targets[i].getName(), started.getComponent().getClassName());
			if (i == 0) {
				// The banner's board slide passes the id as the string "1", while a board opened
				// from the group list passes the int 1.
				assertEquals("1", started.getStringExtra("id"));
			}
		}
	}

	@Test
	public void groupsShowTheirBoardsAndABoardOpens() {
		MainActivity activity = openHobby();
		View list = activity.findViewById(R.id.hobby_expandablelist_view);
		// The "全部小组" header marks that the groups have arrived.
		assertTrue(waitWithClock(() -> texts(list).contains("全部小组"), 5000));
		// The message lists every text found, so a failure shows what was on screen.
		assertTrue(texts(list).toString(), texts(list).containsAll(java.util.Arrays.asList("星之旅人吧", "进驻：2", "同人创作")));
		// tap climbs from the label to the clickable row.
		tap(list, "星之旅人吧");
		Intent board = shadowOf(activity).getNextStartedActivity();
		assertEquals(ForumListActivity.class.getName(), board.getComponent().getClassName());
		assertEquals(1, board.getIntExtra("id", 0));
	}

	@Test
	public void noGroupsRetryOnATap() {
		// Set before the tab opens, so the first group request fails.
		System.setProperty(StubServer.DOWN, "1");
		MainActivity activity = openHobby();
		View empty = activity.findViewById(R.id.empty_data_layout);
		// A fixed second of clock, after which the empty layout must be on screen.
		waitWithClock(() -> false, 1000);
		assertTrue(empty.isShown());
		assertTrue(texts(empty).contains("暂无数据"));
		System.clearProperty(StubServer.DOWN);
		// Tapping the empty layout is the retry, now with the server answering.
		empty.performClick();
		assertTrue(waitWithClock(() -> texts(activity.findViewById(R.id.hobby_expandablelist_view)).contains("全部小组"), 5000));
		assertFalse(empty.isShown());
	}

	@Test
	public void theNextStartOfflineKeepsTheCachedBannerAndGroups() {
		MainActivity first = openHobby();
		// Waits for both the group list and the banner, so both have come in before the server
		// goes down.
		assertTrue(waitWithClock(() -> texts(first.findViewById(R.id.hobby_expandablelist_view)).contains("全部小组")
				&& first.findViewById(R.id.sliderContainer).isShown(), 5000));
		System.setProperty(StubServer.DOWN, "1");
		// The second start with the server down must show the earlier groups and banner.
		MainActivity next = openHobby();
		waitWithClock(() -> false, 1000);
		assertTrue(texts(next.findViewById(R.id.hobby_expandablelist_view)).contains("星之旅人吧"));
		assertTrue(next.findViewById(R.id.sliderContainer).isShown());
	}

	@Test
	public void signingInAndOutRefreshesTheGroups() {
		MainActivity activity = openHobby();
		View list = activity.findViewById(R.id.hobby_expandablelist_view);
		assertTrue(waitWithClock(() -> texts(list).contains("全部小组"), 5000));
		// Signed out, there is no "我的小组" group.
		assertFalse(texts(list).contains("我的小组"));
		// Signs in from this activity; the open list must gain "我的小组" without the tab being
		// reopened.
		AppTestSupport.signIn(activity, "sakura");
		assertTrue(waitWithClock(() -> texts(list).contains("我的小组"), 5000));
		activity.logout();
		// After logout the group must disappear again.
		assertTrue(waitWithClock(() -> !texts(list).contains("我的小组"), 5000));
	}

	private static MainActivity openHobby() {
		MainActivity activity = startMain();
		tap(activity.getWindow().getDecorView(), "兴趣小组");
		return activity;
	}
}

/*
 * Covers MainActivity's start-up and navigation against StubServer: the splash's minimum time and
 * update toast, the first-run guide and its preference, an offline start, the five bottom tabs,
 * the side menu's entries and the title bar's favourites button. Most tests go through startMain,
 * which marks the guide as seen and waits out the splash. The splash and guide tests build the
 * activity themselves to observe the states startMain skips. Navigation is checked by reading the
 * next started intent from the activity's shadow rather than by running the target screens.
 */
package com.jalnorix.cxf.app;

import static com.jalnorix.cxf.app.AppTestSupport.startMain;
import static com.jalnorix.cxf.app.AppTestSupport.tap;
import static com.jalnorix.cxf.app.AppTestSupport.texts;
import static com.jalnorix.cxf.app.AppTestSupport.waitFor;
import static com.jalnorix.cxf.app.AppTestSupport.waitWithClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.jalnorix.bbs.ui.user.UserInfoActiviy;
import com.jalnorix.cxf.app.home.CollectionActivity;
import com.valrerel.app.ArticleListActivity;
import com.valrerel.app.ArticleTabListActivity;
import com.valrerel.app.FamilyActivity;
import com.valrerel.app.MainApp;
import com.valrerel.app.PeopleNearActivity;
import com.valrerel.app.SearchActivity;
import com.valrerel.app.center.UserCenterActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The main screen: splash, guide, offline start, tabs, menu and title bar. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@BeforeClass
	public static void server() {
		AppTestSupport.start();
	}

	@Rule
	public final TestRule cleanUp = AppTestSupport.cleanUp();

	@Test
	public void startShowsTheSplashThenFiveTabsWithNewSeriesFirst() {
		// Stops short of visible(), so the splash can be checked before any layout or clock has
		// run.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
		MainActivity activity = controller.get();
		View decor = activity.getWindow().getDecorView();
		View splash = activity.findViewById(R.id.splash_view);
		assertEquals(View.VISIBLE, splash.getVisibility());
		// Robolectric's uptime moves only as the looper clock is advanced, so the difference
		// measures looper time spent on the splash.
		long shown = SystemClock.uptimeMillis();
		controller.visible();
		assertTrue(waitWithClock(() -> splash.getVisibility() == View.GONE, 5000));
		// The splash must have stayed up for at least 1000 ms of that clock.
		assertTrue(SystemClock.uptimeMillis() - shown >= 1000);
		// The update check's answer arrives during start-up.
		assertTrue(ShadowToast.showedToast("已是最新版本"));
		assertTrue(texts(decor).containsAll(Arrays.asList("个人中心", "时间表", "新番速递", "动漫资讯", "兴趣小组")));
		assertTrue(activity.findViewById(R.id.fan_list_view).isShown());
		// "星之旅人" is the first series the server returns, shown in the first tab.
		assertTrue(waitWithClock(() -> texts(decor).contains("星之旅人"), 5000));
		// all series, the finished one too, load in the background
		assertTrue(waitFor(() -> MainActivity.newFans.stream().anyMatch(f -> "远方的钟声".equals(f.title)), 5000));
	}

	@Test
	public void firstLaunchShowsTheGuideUntilItsLastPageIsTapped() {
		// Built without startMain, so "isFirstIn" is unset and the guide shows.
		MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup guide = (ViewGroup) first.findViewById(R.id.guide_view);
		assertEquals(View.VISIBLE, guide.getVisibility());
		assertEquals(4, guide.getChildCount());
		// The fourth child is the guide's last page.
		guide.getChildAt(3).performClick();
		assertTrue(waitWithClock(() -> guide.getVisibility() == View.GONE, 5000));
		// The default passed is true, so false proves the activity wrote the flag.
		assertFalse(first.getSharedPreferences("first_pref", Context.MODE_PRIVATE).getBoolean("isFirstIn", true));
		// A second build in the same test reads the flag just written and skips the guide.
		MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(View.GONE, later.findViewById(R.id.guide_view).getVisibility());
	}

	@Test
	public void offlineStartToastsAndTheNewsListFails() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network reads as no connection at all.
		shadowOf(cm).setActiveNetworkInfo(null);
		MainActivity activity = startMain();
		assertTrue(ShadowToast.showedToast(activity.getString(R.string.check_connection_error)));
		tap(activity.getWindow().getDecorView(), "动漫资讯");
		// The news tab's load then fails with its own toast.
		assertTrue(waitWithClock(() -> ShadowToast.showedToast("加载数据失败！请检查网络连接是否可用"), 5000));
	}

	@Test
	public void eachTabShowsItsPage() {
		MainActivity activity = startMain();
		// tabs and pages share an index, so for each tapped tab exactly the page with the same
		// index must be shown; the message names the tab and the page index checked.
		String[] tabs = {"个人中心", "时间表", "动漫资讯", "兴趣小组", "新番速递"};
		int[] pages = {R.id.childContainer, R.id.weekContainer, R.id.tab_article, R.id.hobby_expandablelist_view, R.id.fan_list_view};
		for (int i = 0; i < tabs.length; i++) {
			tap(activity.getWindow().getDecorView(), tabs[i]);
			for (int j = 0; j < pages.length; j++) {
				assertEquals(tabs[i] + "/" + j, i == j, activity.findViewById(pages[j]).isShown());
			}
		}
	}

	@Test
	public void menuOpensTheChannelsSearchFamiliesUserCenterAndPeopleNearby() {
		MainActivity activity = startMain();
		View decor = activity.getWindow().getDecorView();
		// The first two menu entries are built from the loaded channels, so the list must be
		// non-empty before the menu is used.
		assertTrue(waitFor(() -> !MainApp.getInstance().channels.isEmpty(), 5000));
		Object[][] entries = {{"资讯", ArticleListActivity.class}, {"热门", ArticleTabListActivity.class},
				{"搜索", SearchActivity.class}, {"家族", FamilyActivity.class}, {"附近的人", PeopleNearActivity.class}};
		View menu = activity.findViewById(com.valrerel.app.R.id.menu_list);
		for (int i = 0; i < entries.length; i++) {
			// Opened anew for each entry, because choosing an entry closes the menu, as the next
			// assertion checks.
			tap(decor, "菜单");
			tap(menu, (String) entries[i][0]);
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(((Class<?>) entries[i][1]).getName(), started.getComponent().getClassName());
			assertFalse(activity.findViewById(com.valrerel.app.R.id.menu_layout).isShown());
			// The first two entries open the first channel, whose id 1, name and url come from
			// channels.get(0).
			if (i < 2) {
				// a channel's list and its three-tab list
				assertEquals(1, started.getIntExtra("channel_id", 0));
				assertEquals("资讯", started.getStringExtra("channel_name"));
				assertEquals(MainApp.getInstance().channels.get(0).url, started.getStringExtra("channel_url"));
			}
		}
		// 个人中心: the sign-in when signed out, the user's profile when signed in
		tap(decor, "菜单");
		tap(menu, "个人中心");
		// Signed out, 个人中心 leads to the sign-in screen.
		assertEquals(UserCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		AppTestSupport.signIn(activity, "demo");
		tap(decor, "菜单");
		tap(menu, "个人中心");
		// Signed in, the same entry leads to the own profile instead.
		assertEquals(UserInfoActiviy.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Signs out through the activity as well as through the rule's clearLoginState.
		activity.logout();
	}

	@Test
	public void titleBarOpensFavouritesFromTheMainScreenAgainAfterAnotherScreen() {
		// setup() runs the whole start-up, so the button is clickable right away.
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = main.get();
		activity.findViewById(R.id.collectionButton).performClick();
		Intent favourites = shadowOf(activity).getNextStartedActivity();
		assertEquals(CollectionActivity.class.getName(), favourites.getComponent().getClassName());
		// 我的收藏 binds the title bar to itself; back on the main screen, the bar acts for it again
		main.pause().stop();
		ActivityController<CollectionActivity> other = Robolectric.buildActivity(CollectionActivity.class, favourites).setup();
		other.get().finish();
		other.pause().stop().destroy();
		main.restart().resume();
		activity.findViewById(R.id.collectionButton).performClick();
		assertEquals(CollectionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}

/*
 * Exercises the personal-centre tab in both sign-in states, each time opened by tapping its label
 * on a fresh MainActivity. Each click that should open another screen is checked by taking the
 * next started activity from Robolectric's queue, which removes it, so every check sees the Intent
 * from the click just before it. The signed-in test signs in as the stub account "sakura", visits
 * each numbered page and then logs out, ending with the session flag cleared.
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

import com.jalnorix.bbs.app.AppSession;
import com.jalnorix.bbs.ui.user.MessageActivity;
import com.jalnorix.bbs.ui.user.UserArticlesActivity;
import com.jalnorix.bbs.ui.user.UserCommentArticlesActivity;
import com.jalnorix.bbs.ui.user.UserForumActivity;
import com.jalnorix.bbs.ui.user.UserInfoActiviy;
import com.valrerel.app.MainApp;
import com.valrerel.app.center.UserCenterActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 个人中心: the signed-out and signed-in header, the numbered pages, logout, version and cache. */
@RunWith(RobolectricTestRunner.class)
public class UserPanelTest {

	@BeforeClass
	public static void server() {
		AppTestSupport.start();
	}

	@Rule
	public final TestRule cleanUp = AppTestSupport.cleanUp();

	@Test
	public void signedOutHeaderOpensTheSignIn() {
		MainActivity activity = openUserTab();
		assertTrue(activity.findViewById(R.id.loginIcon).isShown());
		assertFalse(activity.findViewById(R.id.loggedIn).isShown());
		activity.findViewById(R.id.avatar).performClick();
		// While nobody is signed in, the avatar and the sign-in icon both lead to the same sign-in
		// screen.
		assertEquals(UserCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.loginIcon).performClick();
		assertEquals(UserCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// a numbered page needs the user: the sign-in opens
		tap(activity.getWindow().getDecorView(), "我的主题");
		assertEquals(UserCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void signedInHeaderShowsTheUserItsPagesOpenAndLogoutSignsOut() {
		MainActivity activity = openUserTab();
		AppTestSupport.signIn(activity, "sakura");
		// The header fills in after the sign-in rather than at once, so the test waits for the
		// account's display name before reading anything else.
		assertTrue(waitWithClock(() -> texts(activity.findViewById(R.id.loggedIn)).contains("樱花酱"), 5000));
		assertFalse(activity.findViewById(R.id.loginIcon).isShown());
		activity.findViewById(R.id.avatar).performClick();
		Intent profile = shadowOf(activity).getNextStartedActivity();
		assertEquals(UserInfoActiviy.class.getName(), profile.getComponent().getClassName());
		// The default of -1 tells a missing extra apart from one set to 0, so this checks that the
		// profile Intent carries userid 0.
		assertEquals(0, profile.getIntExtra("userid", -1));
		String[] pages = {"我的主题", "我的回复", "我的入驻", "我的消息"};
		Class<?>[] screens = {UserArticlesActivity.class, UserCommentArticlesActivity.class, UserForumActivity.class, MessageActivity.class};
		// pages and screens are read in step by index, so both arrays must keep the same length
		// and the same order.
		for (int i = 0; i < pages.length; i++) {
			tap(activity.getWindow().getDecorView(), pages[i]);
			Intent page = shadowOf(activity).getNextStartedActivity();
			assertEquals(screens[i].getName(), page.getComponent().getClassName());
			assertEquals(0, page.getIntExtra("userid", -1));
		}
		tap(activity.getWindow().getDecorView(), "退出登录");
		assertTrue(waitWithClock(() -> activity.findViewById(R.id.loginIcon).isShown(), 5000));
		assertFalse(activity.findViewById(R.id.loggedIn).isShown());
		assertFalse(AppSession.isLogin);
	}

	@Test
	public void versionAndCacheShowAndTheCacheClears() {
		MainActivity activity = openUserTab();
		View decor = activity.getWindow().getDecorView();
		assertTrue(texts(decor).contains("V" + MainApp.versionName));
		// The cache row counts as loaded once it holds two texts; after the clear it must show
		// "0KB".
		assertTrue(waitWithClock(() -> texts(activity.findViewById(R.id.cache)).size() == 2, 5000));
		tap(decor, "清除缓存");
		assertTrue(waitWithClock(() -> texts(activity.findViewById(R.id.cache)).contains("0KB"), 5000));
	}

	private static MainActivity openUserTab() {
		MainActivity activity = startMain();
		tap(activity.getWindow().getDecorView(), "个人中心");
		return activity;
	}
}

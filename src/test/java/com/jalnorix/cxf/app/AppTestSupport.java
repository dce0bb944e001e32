package com.jalnorix.cxf.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.jalnorix.bbs.app.AppConfig;
import com.jalnorix.bbs.app.AppSession;
import com.jalnorix.bbs.ui.user.UserInfoActiviy;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valrerel.app.R;
import com.valrerel.app.center.UserCenterActivity;

import com.talnelin.heartstoneyp.util.ClientConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** Starts the stand-in backend and waits for background work to show on screen. */
public final class AppTestSupport {

	private AppTestSupport() {
	}

	/**
	 * Starts the stand-in server (once per JVM) and points the bullet comments at it. Call it from
	 * {@code @BeforeClass}, so the server is up before the Application's start-up calls.
	 */
	public static void start() {
		StubServer.ensureStarted();
		System.setProperty(ClientConfig.SERVER_PROPERTY, "127.0.0.1:" + StubServer.PORT);
		// the forum server's address, as MainActivity sets it before any screen asks it
		AppConfig.baseUrl = "http://acg.gamesite.example/";
	}

	/**
	 * A test's clean-up, as a {@code @Rule}: before and after the test, signs out, closes the
	 * loading dialog, lets the stand-in server answer again, drops the location fix and stops the
	 * images still loading, which would otherwise land on its screens once the next test has begun.
	 */
	public static TestRule cleanUp() {
		return new ExternalResource() {
			@Override
			protected void before() {
				after();
			}

			@Override
			protected void after() {
				AppHelper.clearLoginState(RuntimeEnvironment.getApplication());
				AppSession.pendingLoginNotices = 0;
				LoadingDialog.dismiss();
				System.clearProperty(StubServer.DOWN);
				System.clearProperty(LocationClient.FIX_PROPERTY);
				ImageLoader.getInstance().stop();
				waitFor(() -> false, 50);
			}
		};
	}

	/**
	 * Signs name (password 123456) in through the form AppHelper.openLogin opens from `from`, and
	 * opens (and returns) the own profile it leads to, which sends LoginSuccess.
	 */
	public static UserInfoActiviy signIn(Activity from, String name) {
		AppHelper.openLogin(from);
		Activity form = Robolectric.buildActivity(UserCenterActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
		((EditText) form.findViewById(R.id.center_et_name)).setText(name);
		((EditText) form.findViewById(R.id.center_et_password)).setText("123456");
		form.findViewById(R.id.center_btn_submit).performClick();
		if (!waitFor(() -> AppSession.isLogin, 5000)) {
			throw new AssertionError("sign-in failed: " + ShadowToast.getTextOfLatestToast());
		}
		return Robolectric.buildActivity(UserInfoActiviy.class, shadowOf(form).getNextStartedActivity()).setup().get();
	}

	/** Idles the main looper until cond holds or ms have passed; returns whether it holds. */
	public static boolean waitFor(BooleanSupplier cond, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.getAsBoolean()) {
				return true;
			}
			if (System.currentTimeMillis() > end) {
				return false;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return false;
			}
		}
	}

	/**
	 * Launches MainActivity as a later launch (the first-run guide done) and waits until the splash
	 * has gone.
	 */
	public static MainActivity startMain() {
		RuntimeEnvironment.getApplication().getSharedPreferences("first_pref", Context.MODE_PRIVATE).edit()
				.putBoolean("isFirstIn", false).commit();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitWithClock(() -> activity.findViewById(R.id.splash_view).getVisibility() == View.GONE, 5000);
		return activity;
	}

	/**
	 * Like waitFor, and lets the main looper's clock run along (animations, delayed posts, layout).
	 */
	public static boolean waitWithClock(BooleanSupplier cond, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!cond.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return false;
			}
		}
		return true;
	}

	/** The texts of the shown views under root, in layout order. */
	public static List<String> texts(View root) {
		List<String> out = new ArrayList<>();
		if (!root.isShown()) {
			return out;
		}
		if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
			out.add(((TextView) root).getText().toString());
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) root).getChildAt(i)));
			}
		}
		return out;
	}

	/** Taps the shown view under root whose text is text; fails when there is none. */
	public static void tap(View root, String text) {
		View view = findText(root, text);
		if (view == null) {
			throw new AssertionError("no \"" + text + "\" on screen: " + texts(root));
		}
		while (!view.isClickable() && view.getParent() instanceof View) {
			view = (View) view.getParent();
		}
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The first shown view under root (depth first) that shows text, or null. */
	public static View findText(View root, String text) {
		if (!root.isShown()) {
			return null;
		}
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = findText(((ViewGroup) root).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The user's pull on a pull-to-refresh list: down from its start, or up from its end. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void pull(PullToRefreshBase list, boolean down) throws Exception {
		Field one = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener");
		Field two = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
		one.setAccessible(true);
		two.setAccessible(true);
		if (one.get(list) != null) {
			((PullToRefreshBase.OnRefreshListener) one.get(list)).onRefresh(list);
		} else if (down) {
			((PullToRefreshBase.OnRefreshListener2) two.get(list)).onPullDownToRefresh(list);
		} else {
			((PullToRefreshBase.OnRefreshListener2) two.get(list)).onPullUpToRefresh(list);
		}
	}
}

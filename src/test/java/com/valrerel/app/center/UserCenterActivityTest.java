/*
 * Exercises sign-in and registration through the form that AppHelper.openLogin starts, building
 * the form from the intent sent on the application. submit fills the name, the password and, when
 * present, the repeat field, then presses submit. Success shows up when the form starts the
 * profile activity. The cases cover sign-in with its login broadcast, the saved key that
 * restoreLogin uses, registration with its broadcast, a wrong password, and empty fields caught
 * before any request.
 */
package com.valrerel.app.center;

import static com.jalnorix.cxf.app.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnorix.bbs.app.AppSession;
import com.jalnorix.bbs.ui.user.UserInfoActiviy;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.cxf.app.AppTestSupport;
import com.valrerel.app.R;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sign-in and registration, from AppHelper.openLogin as every signed-out tap calls it. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest {
	/**
	 * The counter gives each registration in this JVM a distinct suffix. The nanoTime part varies
	 * the name between runs.
	 */
	private static int registered;

	@BeforeClass
	public static void server() {
		AppTestSupport.start();
	}

	@Rule
	public final TestRule cleanUp = AppTestSupport.cleanUp();

	static UserCenterActivity openForm() {
		Application app = RuntimeEnvironment.getApplication();
		// openLogin starts an intent on the application. The shadow records it instead of
		// launching it, so it is taken and built here.
		AppHelper.openLogin(app);
		return Robolectric.buildActivity(UserCenterActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
	}

	static void submit(Activity form, String name, String password) {
		((EditText) form.findViewById(R.id.center_et_name)).setText(name);
		((EditText) form.findViewById(R.id.center_et_password)).setText(password);
		EditText again = form.findViewById(R.id.center_et_password2);
		// The repeat field is filled only when present, so one helper serves both sides of the
		// form.
		if (again != null) {
			again.setText(password);
		}
		form.findViewById(R.id.center_btn_submit).performClick();
	}

	/** Registers a new name through the form's register side and opens the own profile it leads to. */
	public static UserInfoActiviy register() {
		UserCenterActivity form = openForm();
		// This switches the form to its register side before filling it.
		form.findViewById(R.id.center_tv_switch).performClick();
		submit(form, "fan" + System.nanoTime() % 100000 + "_" + registered++, "123456");
		// peek leaves the intent queued for the getNextStartedActivity call below.
		assertTrue(waitFor(() -> shadowOf(form).peekNextStartedActivity() != null, 5000));
		return Robolectric.buildActivity(UserInfoActiviy.class, shadowOf(form).getNextStartedActivity()).setup().get();
	}

	public static boolean sent(String action) {
		// The loop scans all broadcasts recorded on the application, not only the latest one.
		for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			if (action.equals(i.getAction())) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void signInOpensOwnProfileWhichSendsLoginSuccess() {
		UserCenterActivity form = openForm();
		submit(form, "demo", "123456");
		assertTrue(waitFor(() -> shadowOf(form).peekNextStartedActivity() != null, 5000));
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		// Sign-in counts as done only when the session flag is set and the form has finished.
		assertTrue(AppSession.isLogin && form.isFinishing());
		UserInfoActiviy profile = Robolectric.buildActivity(UserInfoActiviy.class, shadowOf(form).getNextStartedActivity()).setup().get();
		// The login broadcast is awaited only after the profile screen is set up.
		assertTrue(waitFor(() -> sent("com.jalnorix.bbs.action.LoginSuccess"), 5000));
		assertEquals("路人甲", ((TextView) profile.findViewById(R.id.userinfo_tv_nickname)).getText().toString());
	}

	@Test
	public void loginSuccessSavesTheKeyAndTheNextStartRestoresIt() {
		AppTestSupport.signIn(Robolectric.buildActivity(Activity.class).setup().get(), "sakura");
		Application app = RuntimeEnvironment.getApplication();
		String key = AppSession.accessKey;
		// The key reaches the AccessKey preference asynchronously, hence the wait.
		assertTrue(waitFor(() -> key.equals(app.getSharedPreferences("AccessKey", 0).getString("AccessKey", "")), 5000));
		// the next start knows only the saved key
		AppSession.isLogin = false;
		AppSession.user = null;
		AppSession.accessKey = "";
		// restoreLogin has only the stored key to work from and signs in again in the background.
		// The user and key come back from the server.
		AppHelper.restoreLogin(app);
		assertTrue(waitFor(() -> AppSession.isLogin, 5000));
		assertEquals("樱花酱", AppSession.user.Nickname);
		assertEquals(key, AppSession.accessKey);
	}

	@Test
	public void registerSignsTheNewNameInAndSendsRegisterSuccess() {
		UserInfoActiviy profile = register();
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		assertTrue(AppSession.isLogin && sent("com.jalnorix.bbs.action.RegisterSuccess"));
		String name = AppSession.user.Nickname;
		// The nickname view fills asynchronously with the generated name.
		assertTrue(waitFor(() -> name.equals(((TextView) profile.findViewById(R.id.userinfo_tv_nickname)).getText().toString()), 5000));
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() {
		UserCenterActivity form = openForm();
		submit(form, "demo", "654321");
		assertTrue(waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
		// A rejected password must neither set the session flag nor finish the form.
		assertFalse(AppSession.isLogin || form.isFinishing());
	}

	@Test
	public void emptyFieldIsNotSent() {
		UserCenterActivity form = openForm();
		submit(form, "demo", "");
		// The empty password is rejected at once with a toast, so no wait is needed.
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		// A name of one space is treated as empty.
		submit(form, " ", "123456");
		assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
		// Neither attempt started an activity.
		assertNull(shadowOf(form).getNextStartedActivity());
	}
}

/*
 * Tests the web page screen CenterWebCenterActivity through two ways in. UserCenterActivity in URL
 * mode (url_type -1) forwards the redirect_url it was given. The signed-in profile's web check-in
 * row opens the center URL from ApiClient. A download started in the page's WebView goes to the
 * app, which toasts the file's name.
 */
package com.jalnorix.bbs.ui.user;

import static com.jalnorix.cxf.app.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.http.api.ApiClient;
import com.jalnorix.cxf.app.AppTestSupport;
import com.valrerel.app.center.UserCenterActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The user center's web page: its URL, and a download link handed to MainApp.downloadFile. */
@RunWith(RobolectricTestRunner.class)
public class CenterWebCenterActivityTest {

	@BeforeClass
	public static void server() {
		AppTestSupport.start();
	}

	@Rule
	public final TestRule cleanUp = AppTestSupport.cleanUp();

	private static CenterWebCenterActivity started(Activity from) {
		// Builds the screen from the intent the given activity last started;
		// getNextStartedActivity consumes that intent, so each start can be taken only once.
		return Robolectric.buildActivity(CenterWebCenterActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	@Test
	public void userCenterUrlModeLoadsTheRedirectUrl() {
		String url = "http://acg.gamesite.example/User/Center?user=2";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class)
				.putExtra("url_type", -1).putExtra("redirect_url", url);
		UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class, intent).setup().get();
		assertEquals(url, shadowOf(started(center).webView).getLastLoadedUrl());
	}

	@Test
	public void webCheckinRowLoadsTheCenterPageWhoseDownloadGoesToTheApp() {
		UserInfoActiviy me = AppTestSupport.signIn(Robolectric.buildActivity(Activity.class).setup().get(), "kaito");
		// the profile's web check-in row
		me.findViewById(R.id.userinfo_ll_shishouqi).performClick();
		CenterWebCenterActivity web = started(me);
		assertEquals(new ApiClient(web).getCenterUrl(), shadowOf(web.webView).getLastLoadedUrl());
		// An apk link with an empty user agent and content disposition and a length of 1024; the
		// toast names client.apk, the last segment of the link.
		shadowOf(web.webView).getDownloadListener().onDownloadStart("http://media.example/app/client.apk", "", "", "application/vnd.android.package-archive", 1024);
		assertTrue(waitFor(() -> "正在下载：client.apk".equals(ShadowToast.getTextOfLatestToast()), 5000));
	}
}

/*
 * Opens the article screen with the extras a news row gives and reads what the screen hands its
 * WebView, through Robolectric's WebView shadow. open waits until the page data has been loaded
 * and page returns that data, so the tests compare HTML rather than rendered output. Link handling
 * is tested by passing URLs straight to the WebView's client, which must claim each one and start
 * the matching screen. The last test drives two article screens through their lifecycles the way a
 * back stack would.
 */
package com.jalnorix.cxf.app.information;

import static com.jalnorix.cxf.app.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;

import com.jalnorix.bbs.ui.ForumListActivity;
import com.jalnorix.cxf.app.AppTestSupport;
import com.jalnorix.cxf.app.R;
import com.valrerel.app.ImageActivity;
import com.valrerel.app.WebActivity;
import com.valrerel.app.util.AppConfig;
import com.talnelin.heartstoneyp.activity.PlayerActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;

/** An article of the news list, and the links in it. */
@RunWith(RobolectricTestRunner.class)
public class ArticleInfoActivityTest {

	@Rule
	public final TestRule cleanUp = AppTestSupport.cleanUp();

	/**
	 * Article URLs are this prefix followed by the numeric id; 102 and 104 load, while an id of
	 * 99999 yields the network error text instead.
	 */
	private static final String ARTICLE = "http://api.animeportal.example/?c=Nzs&a=getcontent&id=";

	@BeforeClass
	public static void server() {
		AppTestSupport.start();
	}

	/** As a news row opens it (NewsListViewHolder.openArticle). */
	private static Intent article(int id) {
		return new Intent(RuntimeEnvironment.getApplication(), ArticleInfoActivity.class)
				.putExtra("title", "最新资讯").putExtra("tag", 0).putExtra("url", ARTICLE + id);
	}

	/** Opens the article; returns once the WebView got its page. */
	private static ArticleInfoActivity open(int id) {
		ArticleInfoActivity activity = Robolectric.buildActivity(ArticleInfoActivity.class, article(id)).setup().get();
		assertTrue(waitFor(() -> shadowOf(activity.webView).getLastLoadDataWithBaseURL() != null, 5000));
		return activity;
	}

	private static String page(ArticleInfoActivity activity) {
		return shadowOf(activity.webView).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void showsTheArticleWithOrWithoutPictures() {
		String html = page(open(102));
		assertTrue(html.contains("星图是怎样画出来的"));
		assertTrue(html.contains("<img"));

		// With image loading set to "hand", the same article must come back without any <img>
		// tags.
		AppConfig.getInstance().putString("image_load", "hand");
		html = page(open(102));
		assertTrue(html.contains("星图是怎样画出来的"));
		assertFalse(html.contains("<img"));
	}

	@Test
	public void anArticleTheServerCannotServe() {
		// For an article that cannot be loaded, the entire page data is the network error message.
		assertEquals("网络不给力，请稍候再试！", page(open(99999)));
	}

	/** Taps a link: the WebView hands it to the page's client. */
	private static Intent tap(ArticleInfoActivity activity, String url) {
		WebViewClient client = shadowOf(activity.webView).getWebViewClient();
		// shouldOverrideUrlLoading must return true for each link, meaning the screen handles it
		// instead of the WebView.
		assertTrue(client.shouldOverrideUrlLoading(activity.webView, url));
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void linksOpenTheirScreens() throws Exception {
		ArticleInfoActivity activity = open(102);
		// The custom schemes carry the target URL encoded after the scheme; the started screen
		// must receive it decoded, here ARTICLE + 104.
		Intent next = tap(activity, "api://" + URLEncoder.encode(ARTICLE + 104, "utf-8"));
		assertEquals(ArticleInfoActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(ARTICLE + 104, next.getStringExtra("url"));

		next = tap(activity, "img://" + URLEncoder.encode("http://media.example/img/star-map.png", "utf-8"));
		assertEquals(ImageActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("http://media.example/img/star-map.png", next.getStringExtra("url"));

		next = tap(activity, "tq://" + URLEncoder.encode("http://tq.chatrooms.example/room/1", "utf-8"));
		assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("http://tq.chatrooms.example/room/1", next.getStringExtra("url"));

		next = tap(activity, "video://" + URLEncoder.encode("http://media.example/video/mv-113.mp4", "utf-8"));
		assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("http://media.example/video/mv-113.mp4", next.getStringExtra("url"));

		// A plain web link that no other rule claims goes to the system as an ACTION_VIEW Intent
		// with the link as its data.
		next = tap(activity, "http://www.portal.example/star");
		assertEquals(Intent.ACTION_VIEW, next.getAction());
		assertEquals("http://www.portal.example/star", next.getDataString());

		// a forum link opens its board, with a trailing slash or a query too; one with no id opens as a page
		for (String board : new String[] {"http://bbs.gameportal.example/forum/3/", "http://bbs.gameportal.example/forum/3?from=app"}) {
			next = tap(activity, board);
			assertEquals(ForumListActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(3, next.getIntExtra("id", 0));
		}
		// A forum address without a number falls back to the plain ACTION_VIEW handling.
		assertEquals(Intent.ACTION_VIEW, tap(activity, "http://bbs.gameportal.example/").getAction());
	}

	/** Once a linked article is closed, the title bar closes the first one again. */
	@Test
	public void titleBarActsForTheFirstArticleAfterALinkedOne() throws Exception {
		ActivityController<ArticleInfoActivity> first = Robolectric.buildActivity(ArticleInfoActivity.class, article(102)).setup();
		Intent next = tap(first.get(), "api://" + URLEncoder.encode(ARTICLE + 104, "utf-8"));
		// The first screen is paused and stopped while the linked one runs, and restarted only
		// after the linked one is destroyed, the order a back stack gives; each close button must
		// then finish its own screen.
		first.pause().stop();
		ActivityController<ArticleInfoActivity> linked = Robolectric.buildActivity(ArticleInfoActivity.class, next).setup();
		linked.get().findViewById(R.id.closeButton).performClick();
		assertTrue(linked.get().isFinishing());
		linked.pause().stop().destroy();
		first.restart().resume();
		first.get().findViewById(R.id.closeButton).performClick();
		assertTrue(first.get().isFinishing());
	}
}

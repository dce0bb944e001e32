/*
 * Robolectric tests open ArticleActivity the two ways its callers do: with an article url and
 * title, or with a favourites position and isFavoriteList. They check the web content, the like
 * and favourite toggles kept in MainApp, the jump to CommentActivity, and the toast for an article
 * the server cannot serve. The server is started once for the class, and each test adds its own
 * state to MainApp.
 */
package com.valrerel.app;

import static com.jalnorix.cxf.app.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalnorix.cxf.app.AppTestSupport;
import com.valrerel.app.json.FavoriteInfo;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The article screen, opened from a search result or from the favourites. */
@RunWith(RobolectricTestRunner.class)
public class ArticleActivityTest {

	@Rule
	public final TestRule cleanUp = AppTestSupport.cleanUp();

	/**
	 * The article id is appended to this prefix; 99999 is an id the test server fails on.
	 */
	private static final String ARTICLE = "http://api.animeportal.example/?c=Nzs&a=getcontent&id=";

	@BeforeClass
	public static void server() {
		AppTestSupport.start();
	}

	/** As SearchHolder opens it. */
	private ArticleActivity open(int id) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleActivity.class)
				.putExtra("url", ARTICLE + id).putExtra("title", "文章").putExtra("isShowLikeFavorite", true);
		return Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
	}

	@Test
	public void showsTheArticleLikesAndFavouritesIt() {
		ArticleActivity activity = open(102);
		// The article arrives asynchronously and is shown through loadDataWithBaseURL, so the test
		// waits for the first such call.
		assertTrue(waitFor(() -> shadowOf(activity.webView).getLastLoadDataWithBaseURL() != null, 5000));
		assertTrue(shadowOf(activity.webView).getLastLoadDataWithBaseURL().data.contains("星图是怎样画出来的"));

		activity.likeButton.performClick();
		assertTrue(activity.likeButton.isSelected());
		assertEquals("已赞", ShadowToast.getTextOfLatestToast());
		// Likes are recorded per article id in MainApp, and a second click removes the like again.
		assertTrue(MainApp.getInstance().isArticleLiked(102));
		activity.likeButton.performClick();
		assertFalse(MainApp.getInstance().isArticleLiked(102));

		activity.favoriteButton.performClick();
		assertTrue(activity.favoriteButton.isSelected());
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		// Favourites are read by position only after binding, and the freshly saved article 102 is
		// expected at position 0.
		MainApp.getInstance().favorites.bindChannels(1, 10001);
		assertEquals(102, MainApp.getInstance().favorites.getItem(0).id);

		activity.commentButton.performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(CommentActivity.class.getName(), started.getComponent().getClassName());
		// The comment URL is derived from the article id, using the comments action with id=102.
		assertTrue(started.getStringExtra("commenturl").endsWith("a=comments&id=102"));
	}

	@Test
	public void removesAFavouriteOpenedFromTheFavourites() {
		FavoriteInfo saved = new FavoriteInfo();
		saved.id = 104;
		saved.channel = 1;
		saved.title = "《机甲少女》第二季制作决定";
		saved.url = ARTICLE + 104;
		// The favourite is saved and bound before launch, so the activity can find it from the
		// position extra alone, without a url.
		MainApp.getInstance().favorites.setFavorite(saved, true);
		MainApp.getInstance().favorites.bindChannels(1, 10001);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleActivity.class)
				.putExtra("position", 0).putExtra("isFavoriteList", true).putExtra("isShowLikeFavorite", true);
		ArticleActivity activity = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
		// The button starts selected because the item is already a favourite.
		assertTrue(activity.favoriteButton.isSelected());

		activity.favoriteButton.performClick();
		assertFalse(activity.favoriteButton.isSelected());
		assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
		// Unselecting the button removes the article from the favourites store, not only from the
		// view.
		assertFalse(MainApp.getInstance().favorites.isFavorite(saved));
	}

	@Test
	public void anArticleTheServerCannotServe() {
		open(99999);
		// The failed load is reported by a toast, which the test polls for up to 5 s.
		assertTrue(waitFor(() -> "网络不给力，请稍候再试！".equals(ShadowToast.getTextOfLatestToast()), 5000));
	}
}

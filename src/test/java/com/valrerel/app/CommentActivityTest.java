/*
 * Robolectric tests open CommentActivity with the extras the article screen sends, a comments URL
 * and a post URL for one article. They check that seeded comments load, that a signed-in user's
 * post appears at the top and clears the input, that cancel clears a draft, and that an empty post
 * is refused with a toast. signIn fetches an access key from the test server's login endpoint and
 * saves it in MainApp before posting.
 */
package com.valrerel.app;

import static com.jalnorix.cxf.app.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalnorix.cxf.app.AppTestSupport;
import com.valrerel.app.data.CommentSource;
import com.valrerel.app.net.UrlLoader;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** An article's comments, opened with the article screen's extras. */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

	@Rule
	public final TestRule cleanUp = AppTestSupport.cleanUp();

	private static final String API = "http://api.animeportal.example/?c=Nzs&a=";

	@BeforeClass
	public static void server() {
		AppTestSupport.start();
	}

	private CommentActivity open(int article) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
				.putExtra("commenturl", API + "comments&id=" + article).putExtra("postcommenturl", API + "comment&id=" + article)
				.putExtra("title", "文章");
		CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
		// Comments load asynchronously, so opening waits for at least one.
		assertTrue(waitFor(() -> activity.commentList.getCount() > 0, 5000));
		return activity;
	}

	/** Signs in as the seed user demo, as the login screen does. */
	private static void signIn() throws Exception {
		Map<String, Object> form = new HashMap<String, Object>();
		form.put("UserName", "demo");
		form.put("Password", "123456");
		// Sends the login form to the server. The JSON reply carries the AccessKey that the
		// account manager keeps for later posts.
		byte[] reply = new UrlLoader(null, "http://acg.gamesite.example/User/Login", form).load();
		MainApp.getInstance().accountManager.saveAccessKey(new JSONObject(new String(reply, "UTF-8")).getString("AccessKey"));
	}

	@Test
	public void readsPostsAndClearsTheDraft() throws Exception {
		CommentActivity activity = open(101);
		int before = activity.commentList.getCount();
		// The seeded comment 终于等到了 is the last item, while a new post is expected at position 0.
		assertEquals("终于等到了", ((CommentSource.Comment) activity.commentList.getItemAtPosition(before - 1)).content);

		signIn();
		activity.editText.setText("画面真好看！");
		activity.publishButton.performClick();
		// Posting reloads or extends the list by exactly one comment.
		assertTrue(waitFor(() -> activity.commentList.getCount() == before + 1, 5000));
		assertEquals("画面真好看！", ((CommentSource.Comment) activity.commentList.getItemAtPosition(0)).content);
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
		assertEquals("", activity.editText.getText().toString());

		activity.editText.setText("草稿");
		// Cancel clears the draft without sending it.
		activity.cancelButton.performClick();
		assertEquals("", activity.editText.getText().toString());
	}

	@Test
	public void anEmptyCommentIsNotSent() {
		CommentActivity activity = open(101);
		activity.publishButton.performClick();
		// The toast is checked at once, with no wait, so the empty check happens before any
		// network call.
		assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
	}
}

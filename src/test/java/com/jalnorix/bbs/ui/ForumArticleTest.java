/*
 * Opens the post screen with a String id extra, as a banner slide does, against the server
 * AppTestSupport starts once for the class. It then checks the title, body, reply count and the
 * reply row. The screen also sets a result carrying the comment count, and the header's back text
 * finishes it.
 */
package com.jalnorix.bbs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.cxf.app.AppTestSupport;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A forum post, opened the way a banner slide (Sub bbs, Type topic) opens it. */
@RunWith(RobolectricTestRunner.class)
public class ForumArticleTest {

	@BeforeClass
	public static void server() {
		AppTestSupport.start();
	}

	@Rule
	public final TestRule cleanUp = AppTestSupport.cleanUp();

	@Test
	public void bannerOpensPostWithRepliesAndReturnsTheirCount() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumInfoActivity2.class).putExtra("id", "2");
		ForumInfoActivity2 a = Robolectric.buildActivity(ForumInfoActivity2.class, intent).setup().get();
		ViewGroup replies = (ViewGroup) a.findViewById(R.id.layout_replies);
		// The reply row and the result intent both arrive from asynchronous loads, so the test
		// waits for both before reading any text.
		assertTrue(AppTestSupport.waitFor(() -> replies.getChildCount() == 1 && shadowOf(a).getResultIntent() != null, 5000));
		assertEquals("【版规】发帖前必读", ((TextView) a.findViewById(R.id.tv_article_title)).getText().toString());
		assertEquals("【版规】发帖前必读", ((TextView) a.findViewById(R.id.tv_article_body)).getText().toString().trim());
		assertEquals("回复 1", ((TextView) a.findViewById(R.id.tv_reply_count)).getText().toString());
		assertNotNull(AppTestSupport.findText(replies, "图好棒"));
		// The default of -1 makes a missing commentCount fail instead of passing as 0.
		assertEquals(1, shadowOf(a).getResultIntent().getIntExtra("commentCount", -1));
		AppTestSupport.findText(a.findViewById(R.id.myheader), "返回").performClick();
		assertTrue(a.isFinishing());
	}
}

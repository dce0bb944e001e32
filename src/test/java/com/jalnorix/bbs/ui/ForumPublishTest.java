/*
 * Signs in on board 5, opened through ForumBoardTest's helpers, and publishes a post from its
 * publish button. The publish intent must carry the board id as a String and a serializable data
 * extra. The publish screen then offers three post types and refuses a send with none picked.
 * After a send with one picked, it finishes and the board reloads with the new post on top.
 */
package com.jalnorix.bbs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.db.entity.Article;
import com.jalnorix.cxf.app.AppTestSupport;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Publishing a post from the board's publish button, signed in. */
@RunWith(RobolectricTestRunner.class)
public class ForumPublishTest {

	@BeforeClass
	public static void server() {
		AppTestSupport.start();
	}

	@Rule
	public final TestRule cleanUp = AppTestSupport.cleanUp();

	@Test
	public void postInATypeReloadsTheBoardWithIt() {
		ForumInfoFragment board = ForumBoardTest.openBoard(ForumBoardTest.fromLauncher(5));
		Activity boardActivity = board.getActivity();
		AppTestSupport.signIn(boardActivity, "demo");
		// Publishing before the signed-in status has reloaded would still act as signed out.
		assertTrue(AppTestSupport.waitFor(() -> board.forumInfo.UserStatus.TypesCanPost.size() > 0, 5000));
		boardActivity.findViewById(R.id.btn_foruminfo_publish).performClick();
		Intent intent = shadowOf(boardActivity).getNextStartedActivity();
		assertEquals("5", intent.getStringExtra("id"));
		assertNotNull(intent.getSerializableExtra("data"));

		ForumPublishActivity publish = Robolectric.buildActivity(ForumPublishActivity.class, intent).setup().get();
		RadioGroup types = (RadioGroup) publish.findViewById(R.id.rg_types);
		assertEquals(3, types.getChildCount());
		((EditText) publish.findViewById(R.id.et_title)).setText("星图壁纸求分享");
		((EditText) publish.findViewById(R.id.et_content)).setText("有高清的吗");
		publish.findViewById(R.id.btn_send).performClick();
		assertTrue(AppTestSupport.waitFor(() -> "请选择帖子类型".equals(ShadowToast.getTextOfLatestToast()), 5000));
		// Picking the second type makes the same title and body valid.
		types.getChildAt(1).performClick();
		publish.findViewById(R.id.btn_send).performClick();
		assertTrue(AppTestSupport.waitFor(publish::isFinishing, 5000));
		assertEquals("发帖成功", ShadowToast.getTextOfLatestToast());
		// The board reloads asynchronously after the publish screen finishes, so the new post's
		// title is polled at row 0.
		assertTrue(AppTestSupport.waitFor(() -> "星图壁纸求分享".equals(((Article) board.adapter.getItem(0)).Title), 5000));
	}
}

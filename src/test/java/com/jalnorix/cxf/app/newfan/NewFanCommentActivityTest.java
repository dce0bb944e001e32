/*
 * Tests the comment editor for a series, opened with the title and bbsid extras that the detail
 * screen passes. send types the text and presses the top-right button, so the tests differ mainly
 * in sign-in state and server state. The picture test writes a real PNG to the public pictures
 * folder, picks it through the album screen, and then reads the server's post list to check that
 * the comment and its picture arrived.
 */
package com.jalnorix.cxf.app.newfan;

import static com.jalnorix.cxf.app.AppTestSupport.signIn;
import static com.jalnorix.cxf.app.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.jalnorix.bbs.app.AppSession;
import com.jalnorix.bbs.ui.AlbumListActivity;
import com.jalnorix.cxf.app.AppTestSupport;
import com.jalnorix.cxf.app.R;
import com.jalnorix.cxf.app.entity.CommentResponse;
import com.jalnorix.lib.util.HttpHelper;
import com.valrerel.app.center.UserCenterActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The comment editor, opened with the extras the detail's hint text gives. */
@RunWith(RobolectricTestRunner.class)
public class NewFanCommentActivityTest {

	@BeforeClass
	public static void server() {
		AppTestSupport.start();
	}

	@Rule
	public final TestRule cleanUp = AppTestSupport.cleanUp();

	private static NewFanCommentActivity open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewFanCommentActivity.class).putExtra("title", "料理物语").putExtra("bbsid", 9003);
		return Robolectric.buildActivity(NewFanCommentActivity.class, intent).setup().get();
	}

	private static void send(NewFanCommentActivity a, String text) {
		((EditText) a.findViewById(R.id.inputEditText)).setText(text);
		a.findViewById(R.id.topRightButton).performClick();
	}

	@Test
	public void titleAndEmojiPanel() {
		NewFanCommentActivity a = open();
		assertEquals("料理物语", ((TextView) a.findViewById(R.id.titleTextView)).getText().toString());
		a.findViewById(R.id.topLeftImageView).performClick();
		// The top-left button opens the face panel, whose first child is the grid of faces.
		ViewGroup panel = a.findViewById(R.id.expressionLayout);
		assertEquals(View.VISIBLE, panel.getVisibility());
		((GridView) panel.getChildAt(0)).performItemClick(null, 6, 6);
		assertEquals("<img src=\"face_07.png\"/>", ((EditText) a.findViewById(R.id.inputEditText)).getText().toString());
		a.findViewById(R.id.inputEditText).performClick();
		// Touching the input again hides the face panel.
		assertEquals(View.GONE, a.findViewById(R.id.expressionLayout).getVisibility());
	}

	@Test
	public void signedOutSendOpensLogin() {
		NewFanCommentActivity a = open();
		send(a, "好吃");
		// Sending while signed out shows a toast and starts the sign-in screen instead of posting.
		assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());
		assertEquals(UserCenterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void emptyCommentAsksForText() {
		NewFanCommentActivity a = open();
		signIn(a, "demo");
		send(a, "");
		// While signed in, an empty text is refused with a prompt toast.
		assertEquals("说几句吧...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void refusedCommentKeepsTheText() {
		NewFanCommentActivity a = open();
		signIn(a, "demo");
		// the sign-in ran out on the server meanwhile
		new HttpHelper("http://acg.gamesite.example/User/logout?ak=" + AppSession.accessKey).get();
		send(a, "好吃");
		assertTrue(waitFor(() -> "评论失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
		// The failed send must leave the typed text in the input.
		assertEquals("好吃", ((EditText) a.findViewById(R.id.inputEditText)).getText().toString());
	}

	/** Native graphics, as the app runs: BitmapFactory reads the picture through java.io. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void sendWithAPicture() throws Exception {
		File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "dish.png");
		// The public pictures folder may not exist in the test's file system, so it is created
		// before the file is written.
		picture.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(picture)) {
			// A minimal 8 by 8 bitmap, written as PNG, gives the album one picture to list.
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		NewFanCommentActivity a = open();
		signIn(a, "demo");
		GridView grid = a.findViewById(R.id.imageGrid);
		grid.performItemClick(null, 0, 0);
		Intent pick = shadowOf(a).getNextStartedActivity();
		Activity album = Robolectric.buildActivity(AlbumListActivity.class, pick).setup().get();
		((GridView) album.findViewById(com.jalnorix.bbs.R.id.album_grid)).performItemClick(null, 0, 0);
		album.findViewById(com.jalnorix.bbs.R.id.album_done).performClick();
		// The result comes back with null data, so the chosen picture cannot travel in the result
		// Intent.
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, null);
		// After the pick, the grid must count two items.
		assertEquals(2, grid.getCount());
		send(a, "今天做了这道菜");
		assertTrue(waitFor(a::isFinishing, 5000));
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
		// The finished screen returns the server's CommentResponse in its result Intent under
		// "result", holding the posted body and one image path.
		CommentResponse result = (CommentResponse) shadowOf(a).getResultIntent().getSerializableExtra("result");
		assertEquals("今天做了这道菜", result.Result.Body);
		assertEquals(1, result.Result.Images.length);
		String list = new String(new HttpHelper("http://acg.gamesite.example/Post/9003?count=20&order=1").get(), "UTF-8");
		// The image path from the response must appear in the server's post list next to the text,
		// which checks the upload itself.
		assertTrue(list.contains("今天做了这道菜") && list.contains(result.Result.Images[0]));
	}
}

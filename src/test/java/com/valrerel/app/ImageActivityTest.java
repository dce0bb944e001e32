/*
 * Opens the picture viewer with a url extra, as the article view passes it, and waits for the
 * loading view to disappear before acting. One case saves a picture that loads, checks the toast
 * text and the non-empty file under the storage path, then closes the screen. The other case
 * checks that a url with no picture behind it gives the failure toast on save.
 */
package com.valrerel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.jalnorix.cxf.app.AppTestSupport;
import com.valrerel.app.util.StorageUtil;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The picture of an article's img:// link, saved and closed. */
@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

	@Rule
	public final TestRule cleanUp = AppTestSupport.cleanUp();

	@BeforeClass
	public static void startServer() {
		AppTestSupport.start();
	}

	/** With the url ArticleWebViewClient decodes from img://. */
	private static ImageActivity open(String url) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class).putExtra("url", url);
		ImageActivity a = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
		// The loading view turning GONE marks the end of loading whether it succeeded or not. The
		// failure case relies on this, because it saves right after the wait.
		assertTrue(AppTestSupport.waitFor(() -> a.findViewById(R.id.loadview).getVisibility() == View.GONE, 10000));
		return a;
	}

	@Test
	public void showsSavesAndClosesThePicture() {
		ImageActivity a = open("http://media.example/img/news-113.png");
		assertTrue(a.findViewById(R.id.webView).isShown());
		a.findViewById(R.id.img_web_save).performClick();
		// The saved file keeps the url's last segment, news-113.png, as its name under
		// dongman/images.
		assertEquals("保存成功: \nsdcard/dongman/images/news-113.png", ShadowToast.getTextOfLatestToast());
		// A length above zero proves that bytes were written, not just that a file was created.
		assertTrue(new File(StorageUtil.sdcardPath, "dongman/images/news-113.png").length() > 0);

		a.findViewById(R.id.img_web_close).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void aPictureThatDidNotLoadIsNotSaved() {
		ImageActivity a = open("http://media.example/img/missing");
		a.findViewById(R.id.img_web_save).performClick();
		assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
	}
}

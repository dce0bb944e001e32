/*
 * Opens the image pager with five picture urls and start position 2, as a tapped reply picture
 * does. It checks both the pager's current page and what is drawn on screen. The test fetches the
 * third picture from the server itself and reads its top-left pixel. It then waits until the pixel
 * at the centre of the rendered window matches. NATIVE graphics mode makes drawing produce real
 * pixels.
 */
package uk.co.senab.photoview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.jalnorix.cxf.app.AppTestSupport;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.URL;

/** A tapped reply picture opens the pager at that picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePagerActivityTest {

	@Rule
	public final TestRule cleanUp = AppTestSupport.cleanUp();

	@BeforeClass
	public static void startServer() {
		AppTestSupport.start();
	}

	private static int centre(View v) {
		// The view is drawn into an offscreen bitmap of its own size and the middle pixel is read.
		// The view must already have a non-zero size, or createBitmap throws.
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return b.getPixel(v.getWidth() / 2, v.getHeight() / 2);
	}

	@Test
	public void showsTheTappedPicture() throws Exception {
		// a reply's pictures, as ReplyAdapter's ImageClickListener passes them, the third one tapped
		String[] images = new String[5];
		for (int i = 0; i < images.length; i++) {
			images[i] = "http://media.example/shot/" + (i + 1) + ".png";
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class)
				.putExtra("images", images).putExtra("position", 2);
		ImagePagerActivity a = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
		// The pager is the first child of the content frame, which means it is the activity's
		// whole content view.
		ViewPager pager = (ViewPager) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(2, pager.getCurrentItem());

		int expected;
		try (InputStream in = new URL(images[2]).openStream()) {
			// The top-left pixel stands for the whole picture, so the comparison assumes a
			// single-colour image.
			expected = BitmapFactory.decodeStream(in).getPixel(0, 0);
		}
		View screen = a.getWindow().getDecorView();
		// Polling covers the asynchronous load and decode of the page's image.
		assertTrue(AppTestSupport.waitFor(() -> centre(screen) == expected, 10000));
	}
}

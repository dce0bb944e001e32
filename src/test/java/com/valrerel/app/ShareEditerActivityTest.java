/*
 * Opens the share editor with a text and a path to a small PNG written to the cache directory, the
 * two extras the editor reads. One case waits for the picture to show, edits the text and
 * publishes. It expects RESULT_OK with the edited text under the same extra key. The other case
 * presses back and expects RESULT_CANCELED. Neither case starts the server.
 */
package com.valrerel.app;

import static com.jalnorix.cxf.app.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Edit the text to share with its picture; publish returns it, back cancels. */
@RunWith(RobolectricTestRunner.class)
public class ShareEditerActivityTest {

	private ShareEditerActivity open() throws Exception {
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "share.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			// An 8x8 bitmap is enough for the image view to get a drawable. try-with-resources
			// closes the file before the activity reads it.
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareEditerActivity.class)
				.putExtra("share_content", "来看这篇文章").putExtra("share_image", picture.getPath());
		return Robolectric.buildActivity(ShareEditerActivity.class, intent).setup().get();
	}

	@Test
	public void publishReturnsTheEditedText() throws Exception {
		ShareEditerActivity activity = open();
		// The picture appears asynchronously, so it is awaited before the text is checked.
		assertTrue(waitFor(() -> activity.imageView.getDrawable() != null, 5000));
		assertEquals("来看这篇文章", activity.contentInput.getText().toString());

		activity.contentInput.setText("来看这篇文章，很有趣");
		activity.findViewById(R.id.share_editer_pub).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("来看这篇文章，很有趣", shadowOf(activity).getResultIntent().getStringExtra("share_content"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backCancels() throws Exception {
		ShareEditerActivity activity = open();
		activity.findViewById(R.id.share_editer_back).performClick();
		// RESULT_CANCELED is also an activity's default result code, so this passes whether back
		// sets a result or not.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}
}

/*
 * Robolectric tests of the album picker, started with no extras. Before each test, two small
 * PNG-encoded files go into the public Pictures folder, one of them in a subfolder, each with a
 * different modification time, next to a text file that must not be listed. Picked pictures are
 * read back from DataCache under photos_return, together with the result code and whether the
 * activity finishes.
 */
package com.jalnorix.bbs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.GridView;

import com.jalnorix.bbs.R;
import com.jalnorix.cxf.app.AppTestSupport;
import com.jalnorix.lib.util.DataCache;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The pictures of a comment: picked from the device's picture folder. */
@RunWith(RobolectricTestRunner.class)
public class AlbumListActivityTest {

	@Rule
	public final TestRule cleanUp = AppTestSupport.cleanUp();

	private File older;
	private File newer;

	/**
	 * Creates the parent folder so that a subfolder path works, writes an 8x8 bitmap as PNG, and
	 * sets the modification time that the listing order depends on.
	 */
	private static File picture(File file, long time) throws Exception {
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		file.setLastModified(time);
		return file;
	}

	@Before
	public void putPictures() throws Exception {
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		older = picture(new File(dir, "a.png"), 1000000000L);
		newer = picture(new File(dir, "Screenshots/b.jpg"), 2000000000L);
		// This is not a picture, so the grid counts only the two files above.
		new File(dir, "notes.txt").createNewFile();
	}

	/** Started as NewFanCommentAlbumClick starts it: no extras, for a result. */
	private static AlbumListActivity open() {
		return Robolectric.buildActivity(AlbumListActivity.class, new Intent()).setup().get();
	}

	@Test
	public void thePickedPicturesGoBack() {
		AlbumListActivity a = open();
		GridView grid = a.findViewById(R.id.album_grid);
		assertEquals(2, grid.getCount());
		// Position 1 is expected to hold the older file (modified at 1,000,000,000 ms against
		// 2,000,000,000 ms), so the grid lists newest first.
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		assertTrue(((CheckBox) grid.getAdapter().getView(1, null, grid).findViewById(R.id.album_check)).isChecked());

		a.findViewById(R.id.album_done).performClick();
		List<?> picked = (List<?>) DataCache.get("photos_return");
		assertEquals(1, picked.size());
		assertEquals(older.getAbsolutePath(), ((PhotoItem) picked.get(0)).path);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertTrue(a.isFinishing());
	}

	@Test
	public void cancelReturnsNoPictures() {
		AlbumListActivity a = open();
		GridView grid = a.findViewById(R.id.album_grid);
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		a.findViewById(R.id.album_back).performClick();
		// A cancelled pick still leaves an empty list under the key rather than nothing.
		assertTrue(((List<?>) DataCache.get("photos_return")).isEmpty());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
	}
}

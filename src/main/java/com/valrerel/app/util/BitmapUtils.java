/*
 * Converts drawables to bitmaps, scales bitmaps and writes them to files.
 */
package com.valrerel.app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片转换、缩放与保存
 */
public class BitmapUtils {

	public static Bitmap toBitmap(Drawable drawable) {
		// A BitmapDrawable's own bitmap is returned as is, not copied.
		if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// Drawables without an intrinsic size report -1, so the canvas is at least 1×1 pixel.
		int w = Math.max(drawable.getIntrinsicWidth(), 1);
		int h = Math.max(drawable.getIntrinsicHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}

	public static Bitmap scale(Bitmap bitmap, int width, int height) {
		// filter true smooths the result while scaling.
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	/**
	 * 保存图片：.png 保存为 PNG，其他保存为 JPEG
	 */
	public static void save(String path, Bitmap bitmap, int quality) throws IOException {
		if (bitmap == null) {
			throw new IOException("no bitmap to save");
		}
		// For example, a.PNG is saved as PNG, while a.jpg or a.webp are saved as JPEG; PNG ignores
		// quality.
		Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
				? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
		FileOutputStream out = new FileOutputStream(path);
		try {
			if (!bitmap.compress(format, quality, out)) {
				throw new IOException("compress failed: " + path);
			}
		} finally {
			// The stream is closed even when compress fails or throws.
			out.close();
		}
	}
}

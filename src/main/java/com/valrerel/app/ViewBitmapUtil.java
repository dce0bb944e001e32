/*
 * Measures, lays out and draws a detached view into a new ARGB_8888 bitmap at the view's natural
 * size.
 */
package com.valrerel.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 把未加入窗口的 View 画成 Bitmap（先按内容量出大小并布局）
 */
class ViewBitmapUtil {

	static Bitmap toBitmap(View view) {
		// UNSPECIFIED with size 0 lets the view take whatever size its content wants.
		int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(spec, spec);
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		// Each side is clamped to at least 1 because Bitmap.createBitmap rejects a zero width or
		// height, as from an empty text view.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getMeasuredWidth(), 1),
				Math.max(view.getMeasuredHeight(), 1), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}

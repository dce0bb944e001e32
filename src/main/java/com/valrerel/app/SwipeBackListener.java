/*
 * onFling returns true only for a rightward fling longer than a fixed pixel threshold and more
 * than twice as wide as it is tall.
 */
package com.valrerel.app;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 页面的返回手势：向右快速横划。只有这一手势被消费（页面随之关闭），点击与竖向滑动不受影响。
 */
class SwipeBackListener extends GestureDetector.SimpleOnGestureListener {

	private final float minDistance;

	SwipeBackListener(Activity activity) {
		// This is 100 density-independent pixels; at density 2 it is 200 pixels.
		minDistance = 100 * activity.getResources().getDisplayMetrics().density;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// GestureDetector can report a fling without its down event.
		if (e1 == null) {
			return false;
		}
		float dx = e2.getX() - e1.getX();
		float dy = e2.getY() - e1.getY();
		// With minDistance 200, dx 250 and dy 100 pass, but dy 130 fails because 250 is less than
		// 260; leftward flings have a negative dx and fail at once.
		return dx > minDistance && Math.abs(dx) > 2 * Math.abs(dy);
	}
}

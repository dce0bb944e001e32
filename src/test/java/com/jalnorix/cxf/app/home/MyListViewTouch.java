/*
 * Wraps a MyListView so that tests can read a visible row's text and delete a row the way a user
 * does, with a left swipe and then the delete button of the list's popup. rowText indexes the
 * visible children, so it matches adapter positions only while the list is not scrolled.
 */
package com.jalnorix.cxf.app.home;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalnorix.cxf.app.widget.MyListView;

/** A user's finger on a MyListView: read a row, swipe it left and press the popup's delete. */
final class MyListViewTouch {
	final MyListView view;

	MyListViewTouch(View view) {
		this.view = (MyListView) view;
	}

	String rowText(int row, int id) {
		return ((TextView) view.getChildAt(row).findViewById(id)).getText().toString();
	}

	void swipeDelete(int row) {
		View child = view.getChildAt(row);
		float x = view.getWidth() * 0.8f, y = child.getTop() + child.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
		for (int i = 0; i < actions.length; i++) {
			// The finger starts at 80% of the width and moves 60 pixels left with each event: on a
			// 480-wide list, x goes 384, 324, 264, 204.
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], x - i * 60, y, 0));
		}
		MyListView.getPopupWindow().getContentView().findViewById(com.valrerel.app.R.id.delete_button).performClick();
	}
}

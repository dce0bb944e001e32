/*
 * Centers one grey, 16sp text view in a vertical layout; setMessage changes only that view's text,
 * and the rest of the styling is fixed in the constructor.
 */
package com.jalnorix.bbs.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stands where a list has nothing to show, with a message such as "暂无数据".
 */
public class EmptyDataLayout extends LinearLayout {

	private final TextView messageView;

	public EmptyDataLayout(Context context) {
		this(context, null);
	}

	/**
	 * The one-argument constructor passes null attrs here, so instances built in code and
	 * instances inflated from XML get the same child view.
	 */
	public EmptyDataLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		messageView = new TextView(context);
		messageView.setGravity(Gravity.CENTER);
		messageView.setTextSize(16);
		messageView.setTextColor(Color.rgb(0x99, 0x99, 0x99));
		addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public void setMessage(String message) {
		messageView.setText(message);
	}
}

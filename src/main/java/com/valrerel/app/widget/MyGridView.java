/*
 * A GridView that, after setHaveScrollbar(false), measures to the height of all its rows instead
 * of scrolling.
 */
package com.valrerel.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 可去掉自身滚动的 GridView：不滚动时按全部内容的高度显示，用于 ScrollView 等可滚动的父视图中
 */
public class MyGridView extends GridView {

	private boolean haveScrollbar = true;

	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setHaveScrollbar(boolean haveScrollbar) {
		this.haveScrollbar = haveScrollbar;
		// requestLayout makes the new mode take effect at the next measure.
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (haveScrollbar) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			// MeasureSpec keeps its mode in the top two bits, so the size is cut to MAX_VALUE >> 2
			// to fit; AT_MOST lets the grid take the height its rows need.
			int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
			super.onMeasure(widthMeasureSpec, expandSpec);
		}
	}
}

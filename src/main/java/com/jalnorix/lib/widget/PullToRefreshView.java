package com.jalnorix.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The vertical container whose pull starts a refresh; OnHeaderRefreshListener and
 * OnFooterRefreshListener name it as the source. A screen may also call those listeners with null
 * when its pull comes from another list widget.
 */
public class PullToRefreshView extends LinearLayout {

	public PullToRefreshView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}
}

/*
 * Finishes the activity given at construction on any click; the back and close listeners subclass
 * it only to narrow the activity type.
 */
package com.valrerel.app;

import android.app.Activity;
import android.view.View;

/**
 * 关闭页面的按钮
 */
public class FinishClickListener implements View.OnClickListener {

	final Activity activity;

	public FinishClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

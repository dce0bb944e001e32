/*
 * Empties the activity's comment box on click and hides the soft keyboard for the clicked view.
 */
package com.valrerel.app;

import android.view.View;

import com.valrerel.app.util.ToastUtil;

class CommentClearListener implements View.OnClickListener {

	final CommentActivity activity;

	CommentClearListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.editText.setText("");
		ToastUtil.hideSoftInput(v);
	}
}

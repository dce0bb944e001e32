/*
 * Opens the value supplied at construction as a URL, with the clicked view's context, each time
 * the view is clicked.
 */
package com.valrerel.app;

import android.view.View;

import com.valrerel.app.util.ToastUtil;

class FamilyMessageClickListener implements View.OnClickListener {

	final FamilyActivity activity;
	String value;

	FamilyMessageClickListener(FamilyActivity activity, String value) {
		this.activity = activity;
		this.value = value;
	}

	@Override
	public void onClick(View v) {
		ToastUtil.openUrl(v.getContext(), value);
	}
}

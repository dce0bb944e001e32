/*
 * Opens the url given at construction through ToastUtil.openUrl, using the tapped view's context
 * rather than the activity.
 */
package com.valrerel.app;

import android.view.View;

import com.valrerel.app.util.ToastUtil;

class FamilyWeiboClickListener implements View.OnClickListener {

	final FamilyActivity activity;
	String value;

	FamilyWeiboClickListener(FamilyActivity activity, String url) {
		this.activity = activity;
		this.value = url;
	}

	@Override
	public void onClick(View v) {
		ToastUtil.openUrl(v.getContext(), value);
	}
}

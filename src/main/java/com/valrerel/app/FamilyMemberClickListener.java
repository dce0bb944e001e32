/*
 * On each click, opens the URL passed to the constructor through ToastUtil.openUrl, using the
 * clicked view's context.
 */
package com.valrerel.app;

import android.view.View;

import com.valrerel.app.util.ToastUtil;

class FamilyMemberClickListener implements View.OnClickListener {

	final FamilyActivity activity;
	String value;

	FamilyMemberClickListener(FamilyActivity activity, String url) {
		this.activity = activity;
		this.value = url;
	}

	@Override
	public void onClick(View v) {
		ToastUtil.openUrl(v.getContext(), value);
	}
}

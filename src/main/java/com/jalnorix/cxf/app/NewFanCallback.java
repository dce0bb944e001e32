/*
 * Receives the new-fan list response and appends its posts to MainActivity's static newFans list.
 */
package com.jalnorix.cxf.app;

import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.cxf.app.entity.NewFanEntity;

/**
 * 新番列表回调接口类
 */
class NewFanCallback implements ResponseCallback {

	final MainActivity activity;

	NewFanCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object responseData) {
		NewFanEntity entity = (NewFanEntity) responseData;
		// A null response, or one without posts, leaves the list unchanged.
		if (entity != null && entity.posts != null) {
			MainActivity.newFans.addAll(entity.posts);
		}
	}
}

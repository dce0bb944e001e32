/*
 * Forwards each broadcast's downloadUrl extra to MainApp.downloadFile as read, so a missing extra
 * arrives as null.
 */
package com.valrerel.app;

import android.content.Context;
import android.content.Intent;

import com.jalnorix.bbs.http.callback.BroadcastCallback;

/**
 * 用户中心网页里的下载链接（WebDownload 广播的 downloadUrl）交给 MainApp.downloadFile 下载
 */
class WebDownloadReceiver implements BroadcastCallback {

	private final MainApp app;

	WebDownloadReceiver(MainApp app) {
		this.app = app;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		app.downloadFile(intent.getStringExtra("downloadUrl"));
	}
}

/*
 * On each broadcast, copies the session's current access key into the account manager, the
 * in-memory account and shared preferences, keeping the three in step.
 */
package com.valrerel.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.jalnorix.bbs.app.AppSession;
import com.jalnorix.bbs.http.callback.BroadcastCallback;

class MessageReceiver implements BroadcastCallback {

	final MainApp app;
	private final SharedPreferences preferences;

	MessageReceiver(MainApp app, SharedPreferences preferences) {
		this.app = app;
		this.preferences = preferences;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		System.out.println("receive");

		// All three writes read AppSession.accessKey at this moment, so whatever it holds is
		// stored, null included.
		MainApp.getInstance().accountManager.saveAccessKey(AppSession.accessKey);
		MainApp.getInstance().accountManager.account.AccessKey = AppSession.accessKey;
		// 保存AccessKey到Shared Preferences
		preferences.edit().putString("AccessKey", AppSession.accessKey).commit();
	}
}

package com.jalnorix.bbs.util;

import android.content.Context;

import com.jalnorix.bbs.app.AppSession;
import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.response.UserInfoResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Applies the profile of the access key saved at an earlier start: the user is signed in again and
 * LoginSuccess goes out. A refused key leaves the app signed out.
 */
class LoginRestoreCallback implements ResponseCallback<UserInfoResponse> {

	private final Context context;

	LoginRestoreCallback(Context context) {
		this.context = context;
	}

	@Override
	public void onResponse(UserInfoResponse user) {
		if (user == null) {
			AppSession.accessKey = "";
			return;
		}
		AppSession.isLogin = true;
		AppSession.user = user;
		AppSession.unreadNotifier.setUnreadCount(user.UnreadPrivateMessageCount + user.UnreadSystemMessageCount);
		AppSession.unreadNotifier.notifyChanged();
		Map<String, Object> extras = new HashMap<String, Object>();
		extras.put("isCheckin", Boolean.valueOf(user.HasCheckin));
		AppHelper.onEvent(context, "com.jalnorix.bbs.action.LoginSuccess", extras);
	}
}

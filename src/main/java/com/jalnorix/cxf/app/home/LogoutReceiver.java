/*
 * Resets the user panel to its logged-out look after a logout broadcast, then sends the
 * GroupsRefresh event.
 */
package com.jalnorix.cxf.app.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalnorix.bbs.http.callback.BroadcastCallback;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.cxf.app.R;

class LogoutReceiver implements BroadcastCallback {
	final UserPanel panel;

	LogoutReceiver(UserPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// 有logout之后，需要改变UI，将头像显示为没有登陆的状态
		panel.loginIcon.setVisibility(View.VISIBLE);
		panel.loggedInLayout.setVisibility(View.GONE);
		panel.nickname.setVisibility(View.GONE);
		// The avatar view is reset to the default image so it no longer shows the previous user's
		// picture.
		panel.avatar.setImageResource(R.drawable.default_avatar);
		AppHelper.onEvent(context, "com.jalnorix.cxf.action.GroupsRefresh");
	}
}

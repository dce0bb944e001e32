/*
 * Refreshes the user panel after a registration broadcast in the same way as after a login. It
 * reads the login flag and the user from ReceiverRegistry, fills in nickname, level and avatar
 * when logged in or shows the login icon otherwise, and then sends the GroupsRefresh event.
 */
package com.jalnorix.cxf.app.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalnorix.bbs.http.callback.BroadcastCallback;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.cxf.app.ReceiverRegistry;
import com.jalnorix.lib.util.ImageLoader;

class RegisterReceiver implements BroadcastCallback {
	final UserPanel panel;

	RegisterReceiver(UserPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ReceiverRegistry.isLogin) {
			panel.loginIcon.setVisibility(View.GONE);
			panel.loggedInLayout.setVisibility(View.VISIBLE);
			panel.nickname.setVisibility(View.VISIBLE);
			// Visibility still changes when the user object is null; the texts and the avatar then
			// keep their earlier values.
			if (ReceiverRegistry.user != null) {
				panel.nickname.setText(ReceiverRegistry.user.Nickname);
				panel.level.setText(ReceiverRegistry.user.Level);
				ImageLoader.loadAvatar(panel.avatar, ReceiverRegistry.user.Avatar);
			}
		} else {
			panel.loginIcon.setVisibility(View.VISIBLE);
			panel.loggedInLayout.setVisibility(View.GONE);
			panel.nickname.setVisibility(View.GONE);
		}
		
		AppHelper.onEvent(context, "com.jalnorix.cxf.action.GroupsRefresh");
	}
}

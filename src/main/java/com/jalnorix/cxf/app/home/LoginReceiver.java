/*
 * Updates the user panel after a login broadcast. When ReceiverRegistry says the user is logged
 * in, it shows the logged-in layout, nickname, level and avatar; otherwise it shows the login
 * icon. Either way, it then sends the GroupsRefresh event.
 */
package com.jalnorix.cxf.app.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalnorix.bbs.http.callback.BroadcastCallback;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.cxf.app.ReceiverRegistry;

class LoginReceiver implements BroadcastCallback {
	final UserPanel panel;

	LoginReceiver(UserPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ReceiverRegistry.isLogin) {
			panel.loginIcon.setVisibility(View.GONE);
			panel.loggedInLayout.setVisibility(View.VISIBLE);
			panel.nickname.setVisibility(View.VISIBLE);
			if (ReceiverRegistry.user != null) {
				panel.nickname.setText(ReceiverRegistry.user.Nickname);
				panel.level.setText(ReceiverRegistry.user.Level);
				// The avatar here is loaded through the Universal Image Loader singleton, not
				// through the app's ImageLoader.loadAvatar.
				ImageLoader.getInstance().displayImage(ReceiverRegistry.user.Avatar, panel.avatar);
			}
		} else {
			panel.loginIcon.setVisibility(View.VISIBLE);
			panel.loggedInLayout.setVisibility(View.GONE);
			panel.nickname.setVisibility(View.GONE);
		}
		
		AppHelper.onEvent(context, "com.jalnorix.cxf.action.GroupsRefresh");
	}
}

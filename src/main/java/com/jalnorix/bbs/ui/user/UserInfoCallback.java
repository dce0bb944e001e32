/*
 * Receives profile responses for UserInfoFragment. It publishes the user's own profile to
 * AppSession, signs out when that load comes back null, and then refreshes the fragment's views.
 */
package com.jalnorix.bbs.ui.user;

import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.bbs.app.AppSession;
import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.response.UserInfoResponse;
import com.jalnorix.bbs.widget.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

class UserInfoCallback implements ResponseCallback<UserInfoResponse>
{
	private final UserInfoFragment owner;

	UserInfoCallback(UserInfoFragment owner)
	{
		this.owner = owner;
	}

	public void onResponse(UserInfoResponse result)
	{
		LoadingDialog.dismiss();
		this.owner.userInfo = result;
		// Only the own profile touches the session; for another user a null result just leaves
		// updateViews with nothing to show.
		if (this.owner.isSelf)
		{
			if (this.owner.userInfo == null)
			{
				AppHelper.showToast(this.owner.context, "账号出现异常，请重新登录！");
				// Local sign-out and the activity finish come before the server logout, whose
				// result NoopUserInfoCallback drops.
				this.owner.logout();
				if (this.owner.getActivity() != null) {
					this.owner.getActivity().finish();
				}
				AppHelper.clearLoginState(this.owner.context);
				this.owner.api.logout(new NoopUserInfoCallback(this));
				// This path returns before updateViews runs.
				return;
			}
			AppSession.user = this.owner.userInfo;
			// Combined unread count, e.g. 4 private plus 1 system gives 5.
			AppSession.unreadNotifier.setUnreadCount(this.owner.userInfo.UnreadPrivateMessageCount + this.owner.userInfo.UnreadSystemMessageCount);
			AppSession.unreadNotifier.notifyChanged();
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("isCheckin", Boolean.valueOf(this.owner.userInfo.HasCheckin));
			AppHelper.onEvent(this.owner.context, "com.jalnorix.bbs.action.WebCheckinMain", params);
			if (AppSession.pendingLoginNotices > 0)
			{
				AppHelper.onEvent(this.owner.context, "com.jalnorix.bbs.action.LoginSuccess", params);
				// Decremented once per successful own-profile load, so each pending notice
				// produces one LoginSuccess event.
				AppSession.pendingLoginNotices -= 1;
			}
		}
		this.owner.updateViews();
	}
}

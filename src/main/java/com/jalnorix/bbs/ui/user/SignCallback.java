/*
 * Handles the check-in response requested by SignClickListener: dismisses its loading dialog and,
 * on success, updates the shown points, the session check-in flag and the sign button, then opens
 * the web check-in.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.bbs.app.AppSession;
import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.response.UserInfoResponse;
import com.jalnorix.bbs.widget.LoadingDialog;

class SignCallback implements ResponseCallback<UserInfoResponse> {
    final SignClickListener owner;

    SignCallback(SignClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(UserInfoResponse response) {
        LoadingDialog.dismiss();

        // A null response or any nonzero ResultCode counts as a failure.
        if (response == null || response.ResultCode != 0) {
            AppHelper.showToast(owner.owner.context, owner.owner.getString(R.string.userinfo_sign_error));
        } else {
            AppHelper.showToast(owner.owner.context, "签到成功");

            // Shows the loaded Point plus 10, e.g. 120 becomes 130, while userInfo.Point itself
            // stays unchanged.
            owner.owner.pointsView.setText((owner.owner.userInfo.Point + 10) + "");

            // checkIn registers CheckinReceiver, whose later profile reload brings in the server's
            // real totals.
            owner.owner.checkIn();

            AppSession.user.HasCheckin = true;
            owner.owner.signButton.setVisibility(View.GONE);
            AppHelper.onEvent(owner.owner.context, "com.jalnorix.bbs.action.WebCheckinMain");
        }
    }
}

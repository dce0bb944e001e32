/*
 * Applies the result of a clock request. On success, the button state is redrawn and the new flags
 * are copied into forumInfo.UserStatus. The loading dialog is dismissed in every case.
 */
package com.jalnorix.bbs.ui;

import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.response.JoinClockResponse;
import com.jalnorix.bbs.widget.LoadingDialog;

class JoinClockCallback implements ResponseCallback<JoinClockResponse> {
    final ForumInfoFragment fragment;

    JoinClockCallback(ForumInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JoinClockResponse response) {
        AppHelper.log("\u6253\u5361\u5165\u9A7B\u6210\u529F --- ");
        // null when the request failed
        if (response != null && response.Ok) {
            fragment.updateClockState(response.Result.CanCheckin, response.Result.CanReside, response.Result.ForumLevel);
            // Keeping UserStatus in step lets the next clock click choose its request from the new
            // flags instead of the old ones.
            fragment.forumInfo.UserStatus.CanReside = response.Result.CanReside;
            fragment.forumInfo.UserStatus.CanCheckin = response.Result.CanCheckin;
        }
        LoadingDialog.dismiss();
    }
}

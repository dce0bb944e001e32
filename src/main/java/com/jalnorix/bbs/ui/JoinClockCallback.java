package com.jalnorix.bbs.ui;

import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.response.JoinClockResponse;
import com.jalnorix.bbs.widget.LoadingDialog;

/**
 * Handles the result of a check-in or reside request.
 */
class JoinClockCallback implements ResponseCallback {
    final ForumInfoFragment fragment;

    JoinClockCallback(ForumInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object obj) {
        AppHelper.log("\u6253\u5361\u5165\u9A7B\u6210\u529F --- ");
        JoinClockResponse joinclockresponse = (JoinClockResponse) obj;
        // null when the request failed
        if (joinclockresponse != null && joinclockresponse.Ok) {
            fragment.updateClockState(joinclockresponse.Result.CanCheckin, joinclockresponse.Result.CanReside, joinclockresponse.Result.ForumLevel);
            // The stored UserStatus is updated as well, so the next tap on the clock button sends
            // the right request. When the result is not Ok, only the dialog is closed.
            fragment.forumInfo.UserStatus.CanReside = joinclockresponse.Result.CanReside;
            fragment.forumInfo.UserStatus.CanCheckin = joinclockresponse.Result.CanCheckin;
        }
        LoadingDialog.dismiss();
    }
}

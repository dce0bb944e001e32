/*
 * Callback for the server logout that LogoutDialogListener sends after the local sign-out; its
 * handler does nothing with the response.
 */
package com.jalnorix.bbs.ui.user;

import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.response.UserInfoResponse;

class LogoutCallback implements ResponseCallback<UserInfoResponse> {
    final LogoutDialogListener owner;

    LogoutCallback(LogoutDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(UserInfoResponse response) {

    }
}

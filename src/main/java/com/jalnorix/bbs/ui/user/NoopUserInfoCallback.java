/*
 * Response sink for the server logout that UserInfoCallback sends after a failed own-profile load;
 * the result is ignored.
 */
package com.jalnorix.bbs.ui.user;

import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.response.UserInfoResponse;

class NoopUserInfoCallback implements ResponseCallback<UserInfoResponse> {
    final UserInfoCallback owner;

    NoopUserInfoCallback(UserInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(UserInfoResponse response) {
    }
}

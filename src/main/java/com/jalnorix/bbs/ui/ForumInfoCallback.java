package com.jalnorix.bbs.ui;

import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.response.ForumInfoResponse;

/**
 * Applies the server's header data of the board; a failed request keeps what is shown.
 */
class ForumInfoCallback implements ResponseCallback<ForumInfoResponse> {
    final ForumInfoFragment fragment;

    ForumInfoCallback(ForumInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ForumInfoResponse response) {
        if (response != null && fragment.isAdded()) {
            fragment.forumInfo = response;
            fragment.showForumInfo();
        }
    }
}

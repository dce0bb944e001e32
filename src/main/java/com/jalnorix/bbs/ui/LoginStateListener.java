package com.jalnorix.bbs.ui;

import android.content.Context;
import android.content.Intent;

import com.jalnorix.bbs.http.callback.BroadcastCallback;

/**
 * After a login, logout or register the board's header is loaded again: the user's standing
 * decides the clock and publish buttons.
 */
class LoginStateListener implements BroadcastCallback {
    final ForumInfoFragment fragment;

    LoginStateListener(ForumInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.loadForumInfo();
    }
}

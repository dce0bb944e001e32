/*
 * Broadcast handler registered by UserInfoFragment.checkIn; when the web check-in reports back, it
 * reloads the profile so the points and check-in state refresh.
 */
package com.jalnorix.bbs.ui.user;

import android.content.Context;
import android.content.Intent;

import com.jalnorix.bbs.http.callback.BroadcastCallback;

class CheckinReceiver implements BroadcastCallback {
    final UserInfoFragment owner;

    CheckinReceiver(UserInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent data) {
        owner.loadUserInfo();
    }
}

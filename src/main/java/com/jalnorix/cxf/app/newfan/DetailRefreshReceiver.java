/*
 * Broadcast callback for the detail screen that reloads only the ratings and ignores the intent's
 * contents.
 */
package com.jalnorix.cxf.app.newfan;

import android.content.Context;
import android.content.Intent;

import com.jalnorix.bbs.http.callback.BroadcastCallback;

class DetailRefreshReceiver implements BroadcastCallback {
    private final NewFanDetailActivity activity;

    DetailRefreshReceiver(NewFanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.loadRatings();
    }
}

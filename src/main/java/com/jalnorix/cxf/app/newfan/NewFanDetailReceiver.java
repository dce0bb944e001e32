/*
 * Broadcast callback that reloads the ratings and the comment list for the current replyMode (0
 * loads the good replies, any other value the latest), then sets needsReload.
 */
package com.jalnorix.cxf.app.newfan;

import android.content.Context;
import android.content.Intent;

import com.jalnorix.bbs.http.callback.BroadcastCallback;

class NewFanDetailReceiver implements BroadcastCallback {
    private final NewFanDetailActivity activity;

    NewFanDetailReceiver(NewFanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.loadRatings();
        if (activity.replyMode == 0) {
            activity.loadGoodReplies();
        } else {
            activity.loadLatestReplies();
        }
        activity.needsReload = true;
    }
}

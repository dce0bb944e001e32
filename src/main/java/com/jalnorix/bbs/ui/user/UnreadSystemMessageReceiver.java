/*
 * Receives the message-read broadcast registered in UserInfoFragment.openMessages and lowers both
 * the unread badge and the session count by the reducedCount extra.
 */
package com.jalnorix.bbs.ui.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalnorix.bbs.app.AppSession;

class UnreadSystemMessageReceiver implements com.jalnorix.bbs.http.callback.BroadcastCallback {
    final UserInfoFragment owner;

    UnreadSystemMessageReceiver(UserInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent data) {
        String reducedCount = data.getStringExtra("reducedCount");

        // Reads the badge's number from its text, so the badge must hold a plain integer.
        int currentCount = Integer.parseInt(owner.messageCountView.getText().toString());
        // Lowers the user's count by the messages read.
        AppSession.user.UnreadSystemMessageCount -= Integer.parseInt(reducedCount);

        // E.g. a badge of 5 with reducedCount 2 gives 3; with reducedCount 7 it gives -2.
        int newCount = currentCount - Integer.parseInt(reducedCount);

        // Only update the badge when it was showing a count
        if (currentCount != 0) {
            if (newCount > 0) {
                owner.messageCountView.setText(newCount + "");
            } else if (newCount <= 0) {
                // A result of 0 or below shows 0 and hides the badge, but the notifier below still
                // receives the raw value, e.g. -2.
                owner.messageCountView.setText("0");
                owner.messageLayout.setVisibility(View.GONE);
            }

            AppSession.unreadNotifier.setUnreadCount(newCount);
            AppSession.unreadNotifier.notifyChanged();
        }
    }
}

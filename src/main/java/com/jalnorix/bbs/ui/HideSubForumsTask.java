/*
 * Sets the sub-board strip to GONE; hideSubForumsAnimated posts it 300 ms later, once the shrink
 * animation has run.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

class HideSubForumsTask
    implements Runnable {

    final ForumInfoFragment fragment;

    HideSubForumsTask(ForumInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Posted after the collapse animation.
        fragment.subForumsScroll.setVisibility(View.GONE);
    }
}

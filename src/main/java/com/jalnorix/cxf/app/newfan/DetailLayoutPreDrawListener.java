/*
 * One-shot pre-draw hook that makes the animated view match goodCommentTab's width and left edge
 * once the tab is laid out, and records that width in tabWidth.
 */
package com.jalnorix.cxf.app.newfan;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class DetailLayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final NewFanDetailActivity activity;

    DetailLayoutPreDrawListener(NewFanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // align the animated view with the button once it has been laid out
        activity.goodCommentTab.getViewTreeObserver().removeOnPreDrawListener(this);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.animatedView.getLayoutParams();
        lp.width = activity.goodCommentTab.getWidth();
        lp.leftMargin = activity.goodCommentTab.getLeft();
        activity.animatedView.setLayoutParams(lp);

        activity.tabWidth = activity.goodCommentTab.getWidth();

        // Returning false cancels this frame's draw, so the next frame uses the new layout params.
        // The listener was already removed above, so this runs only once.
        return false;
    }

}

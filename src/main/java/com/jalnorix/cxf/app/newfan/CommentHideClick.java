/*
 * Click handler that hides the comment screen's expression layout by setting it GONE, leaving
 * every other view alone.
 */
package com.jalnorix.cxf.app.newfan;

import android.view.View;

class CommentHideClick implements View.OnClickListener {
    private final NewFanCommentActivity activity;

    CommentHideClick(NewFanCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.expressionLayout.setVisibility(View.GONE);
    }
}

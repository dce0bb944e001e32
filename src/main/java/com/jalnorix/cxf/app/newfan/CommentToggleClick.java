/*
 * Toggle for the comment screen's expression layout: it hides the soft keyboard for the clicked
 * view, then flips the layout between VISIBLE and GONE.
 */
package com.jalnorix.cxf.app.newfan;

import android.view.View;

import com.jalnorix.bbs.util.AppHelper;

class CommentToggleClick implements View.OnClickListener {
    private final NewFanCommentActivity activity;

    CommentToggleClick(NewFanCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppHelper.hideKeyboard(activity.context, v);

        // Any state other than VISIBLE, INVISIBLE included, makes the layout visible.
        if (activity.expressionLayout.getVisibility() == View.VISIBLE)
            activity.expressionLayout.setVisibility(View.GONE);
        else
            activity.expressionLayout.setVisibility(View.VISIBLE);
    }
}

/*
 * Submit button of the rating dialog. Without login it opens the login screen and leaves the
 * dialog open. Otherwise it closes the dialog and sends the bar's value truncated to int, and
 * RatingSubmitCallback handles the answer.
 */
package com.jalnorix.cxf.app.newfan;

import android.view.View;
import android.widget.RatingBar;

import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.cxf.app.ReceiverRegistry;

class RatingSubmitClick implements View.OnClickListener {
    final NewFanDetailActivity activity;
    private final RatingBar ratingBar;

    RatingSubmitClick(NewFanDetailActivity activity, RatingBar ratingBar) {
        this.activity = activity;
        this.ratingBar = ratingBar;
    }

    @Override
    public void onClick(View v) {
        if (ReceiverRegistry.isLogin == false) {
            AppHelper.openLogin(activity);
            return;
        }

        activity.dialog.dismiss();

        activity.repository.setTopicStarred(activity.bbsId, (int) ratingBar.getRating(), new RatingSubmitCallback(this, ratingBar));
    }
}

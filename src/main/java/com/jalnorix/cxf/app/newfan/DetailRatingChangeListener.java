/*
 * Keeps the rating bar above zero: any change to 0, whether from the user or from code, is reset
 * to 1.0, which does not trigger the reset again.
 */
package com.jalnorix.cxf.app.newfan;

import android.widget.RatingBar;

class DetailRatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    private final NewFanDetailActivity activity;

    DetailRatingChangeListener(NewFanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (rating == 0) {
            ratingBar.setRating(1.0f);
        }
    }
}

/*
 * Shows the user's own rating for the detail. A star of 0 shows the no-rating text and sets
 * hasRated false. Any other value shows the rating layout and sets the second rating bar and the
 * 我的评分 label.
 */
package com.jalnorix.cxf.app.newfan;

import android.view.View;

import com.jalnorix.bbs.http.callback.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class RatingLoadCallback implements ResponseCallback {
    private final NewFanDetailActivity activity;

    RatingLoadCallback(NewFanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object res) {
        if (res != null) {
            try {
                JSONObject json = new JSONObject(res.toString());
                // A missing star key or an answer that is not JSON throws and is only logged,
                // leaving the views unchanged; a null answer does nothing.
                int star = json.getInt("star");
                if (star == 0) {
                    activity.noRatingText.setVisibility(View.VISIBLE);
                    activity.ratingLayout.setVisibility(View.GONE);

                    activity.hasRated = false;
                } else {
                    activity.noRatingText.setVisibility(View.GONE);
                    activity.ratingLayout.setVisibility(View.VISIBLE);
                    activity.hasRated = true;
                    activity.secondRatingBar.setRating(star);

                    activity.scoreCountLabel.setText(String.format("我的评分(%d)：", star));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}

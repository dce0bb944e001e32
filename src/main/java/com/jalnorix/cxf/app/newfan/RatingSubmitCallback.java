/*
 * Handles the answer to a rating submit. On success it shows the rating layout and bumps the rater
 * count the first time this user rates. It copies the chosen stars into secondRatingBar and the
 * 我的评分 label. Finally it reloads the detail so RatingSummaryCallback can refresh the overall
 * score.
 */
package com.jalnorix.cxf.app.newfan;

import android.view.View;
import android.widget.RatingBar;

import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.lib.util.Md5Util;

import org.json.JSONException;
import org.json.JSONObject;

class RatingSubmitCallback implements ResponseCallback {
    final RatingSubmitClick parent;
    private final RatingBar ratingBar;

    RatingSubmitCallback(RatingSubmitClick parent, RatingBar ratingBar) {
        this.parent = parent;
        this.ratingBar = ratingBar;
    }

    @Override
    public void onResponse(Object result) {
        if (result == null) {
            AppHelper.showToast(parent.activity.getApplication(), "评分失败");
        } else {
            try {
                JSONObject jsonObject = new JSONObject(result.toString());
                // Ok must be the string "true"; any other value ends silently, and malformed JSON
                // is only logged.
                if ("true".equals(jsonObject.getString("Ok"))) {
                    parent.activity.noRatingText.setVisibility(View.GONE);
                    parent.activity.ratingLayout.setVisibility(View.VISIBLE);
                    AppHelper.showToast(parent.activity.getApplication(), "评分成功");
                    if (!parent.activity.hasRated) {
                        parent.activity.hasRated = true;
                        // The count is parsed after stripping 人, so "12人" becomes 13 and is shown
                        // as "13人"; text that is not a number throws NumberFormatException.
                        int raters = Integer.valueOf(parent.activity.starsCountText.getText().toString().replace("人", "")) + 1;
                        parent.activity.starsCountText.setText(raters + "人");
                    }

                    parent.activity.secondRatingBar.setRating(ratingBar.getRating());
                    // The cast to int drops half stars, so 3.5 is shown as 3.
                    parent.activity.scoreCountLabel.setText(String.format("我的评分(%d)：", (int) ratingBar.getRating()));

                    // The second argument is the first 8 characters of the MD5 of detailUrl.
                    parent.activity.repository.getNewFanDetail(parent.activity.detailUrl, Md5Util.md5(parent.activity.detailUrl).substring(0, 8), new RatingSummaryCallback(this));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}

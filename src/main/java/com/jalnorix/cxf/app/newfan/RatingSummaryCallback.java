/*
 * Last step of a rating submit: from the reloaded detail it sets the overall score label and the
 * main rating bar to detail.stars; a null detail or video list changes nothing.
 */
package com.jalnorix.cxf.app.newfan;

import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.cxf.app.entity.NewFanDetailEntity;

class RatingSummaryCallback implements ResponseCallback {
    final RatingSubmitCallback parent;

    RatingSummaryCallback(RatingSubmitCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Object result) {
        NewFanDetailEntity detail = (NewFanDetailEntity) result;
        if (detail == null || detail.videos == null) {

        } else {
            parent.parent.activity.scoreLabel.setText(String.format("总评分(%s)：", detail.stars));
            parent.parent.activity.ratingBar.setRating(detail.stars);
        }
    }
}

/*
 * Takes the loaded detail entity and stores it on the activity. It fills playHistoryItem from the
 * activity's title, bbsId and detailUrl plus the entity's thumb and video count, then binds the
 * detail to the screen. A null entity or video list is ignored.
 */
package com.jalnorix.cxf.app.newfan;

import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.cxf.app.entity.NewFanDetailEntity;

class NewFanDetailLoadCallback implements ResponseCallback {
    private final NewFanDetailActivity activity;

    NewFanDetailLoadCallback(NewFanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {
        NewFanDetailEntity detail = (NewFanDetailEntity) result;
        if (detail == null || detail.videos == null) {

        } else {
            activity.detail = detail;
            activity.playHistoryItem.title = activity.title;
            activity.playHistoryItem.img = activity.detail.thumb;
            activity.playHistoryItem.bbsid = activity.bbsId;
            activity.playHistoryItem.url = activity.detailUrl;
            activity.playHistoryItem.video = activity.detail.videos.size();
            // A videoInfo passed in takes precedence. Otherwise a label is built from the count,
            // so 12 videos give "更新至12集".
            if (activity.videoInfo != null) {
                activity.playHistoryItem.video_info = activity.videoInfo;
            } else {
                activity.playHistoryItem.video_info = "更新至" + activity.detail.videos.size() + "集";
            }
            activity.bindDetail(detail);
        }
    }
}

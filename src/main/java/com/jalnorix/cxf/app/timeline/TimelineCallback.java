/*
 * Receives the asynchronously loaded timeline and passes any non-null response to
 * TimelinePage.showTimeLine; a null response leaves the page untouched.
 */
package com.jalnorix.cxf.app.timeline;

import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.cxf.app.entity.TimeLineListJson;

class TimelineCallback implements ResponseCallback<TimeLineListJson> {
    private final TimelinePage page;


    TimelineCallback(TimelinePage page) {
        this.page = page;

    }

    @Override
    public void onResponse(TimeLineListJson response) {
        if (response != null) {
            page.showTimeLine(response);
        }
    }
}

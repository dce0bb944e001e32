package com.jalnorix.cxf.app.timeline;

import android.os.Handler;
import android.os.Message;

/**
 * Holds the page, but handleMessage takes no action for any message.
 */
class TimelineHandler extends Handler {
    private final TimelinePage page;


    TimelineHandler(TimelinePage page) {
        this.page = page;

    }

    @Override
    public void handleMessage(Message msg) {


    }
}

package com.jalnorix.cxf.app.timeline;

import android.os.Handler;
import android.os.Message;

/**
 * Scrolls the page to today's row once the week has been laid out.
 */
class TimelineHandler extends Handler {
    private final TimelinePage page;


    TimelineHandler(TimelinePage page) {
        this.page = page;

    }

    @Override
    public void handleMessage(Message msg) {
        page.scrollView.smoothScrollTo(0, page.selectedDayView.getTop());

    }
}

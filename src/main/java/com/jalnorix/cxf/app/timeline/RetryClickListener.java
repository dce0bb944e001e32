/*
 * Retries the timeline load when the empty-data layout is tapped, showing the loading dialog first
 * so that showTimeLine or loadData can dismiss it.
 */
package com.jalnorix.cxf.app.timeline;

import android.view.View;

import com.jalnorix.bbs.widget.LoadingDialog;

class RetryClickListener implements View.OnClickListener {
    private final TimelinePage page;


    RetryClickListener(TimelinePage page) {
        this.page = page;

    }

    @Override
    public void onClick(View v) {
        LoadingDialog.show(page.context, true);
        page.loadData();
    }
}

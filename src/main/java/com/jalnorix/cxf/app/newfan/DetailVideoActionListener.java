package com.jalnorix.cxf.app.newfan;

import com.jalnorix.cxf.app.adapter.PositionListener;
import com.jalnorix.cxf.app.util.ShareHelper;

/**
 * Share action for a comment row. The position is ignored, and every row shares the same activity
 * share info.
 */
class DetailVideoActionListener implements PositionListener {
    final NewFanDetailActivity activity;

    DetailVideoActionListener(NewFanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        ShareHelper.share(activity, activity.shareInfoQuote, activity.shareInfoBlank);
    }
}

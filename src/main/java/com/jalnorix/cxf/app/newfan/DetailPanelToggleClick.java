/*
 * Click handler that shows or hides sortContainer.
 */
package com.jalnorix.cxf.app.newfan;

import android.view.View;

class DetailPanelToggleClick implements View.OnClickListener {
    private final NewFanDetailActivity activity;

    DetailPanelToggleClick(NewFanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // isShown also checks ancestors, so a container inside a hidden parent counts as not shown
        // and is set VISIBLE.
        if (activity.sortContainer.isShown()) {
            activity.sortContainer.setVisibility(View.GONE);
        } else {
            activity.sortContainer.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Click handler that dismisses the detail screen's dialog.
 */
package com.jalnorix.cxf.app.newfan;

import android.view.View;

class DialogDismissClick implements View.OnClickListener {
    private final NewFanDetailActivity activity;

    DialogDismissClick(NewFanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}

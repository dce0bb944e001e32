/*
 * Finishes whichever activity SharePanel was last bound to when the close button is tapped, and
 * does nothing else.
 */
package com.jalnorix.cxf.app.util;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    private final SharePanel owner;


    CloseClickListener(SharePanel owner) {
        this.owner = owner;

    }

    @Override
    public void onClick(View view) {
        owner.activity.finish();
    }
}

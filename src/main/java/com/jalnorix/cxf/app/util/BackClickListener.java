/*
 * Finishes whichever activity SharePanel was last bound to when the back button is tapped, after
 * printing that activity to standard output.
 */
package com.jalnorix.cxf.app.util;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    private final SharePanel owner;


    BackClickListener(SharePanel owner) {
        this.owner = owner;

    }

    @Override
    public void onClick(View view) {
        System.out.println("address" + String.valueOf(owner.activity));
        owner.activity.finish();
    }
}

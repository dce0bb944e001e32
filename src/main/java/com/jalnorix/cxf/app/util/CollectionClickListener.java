/*
 * Starts CollectionActivity from the activity currently bound to SharePanel when the collection
 * button is tapped; the bound activity is not finished.
 */
package com.jalnorix.cxf.app.util;

import android.content.Intent;
import android.view.View;

import com.jalnorix.cxf.app.home.CollectionActivity;

class CollectionClickListener implements View.OnClickListener {
    private final SharePanel owner;


    CollectionClickListener(SharePanel owner) {
        this.owner = owner;

    }

    @Override
    public void onClick(View view) {
        owner.activity.startActivity(new Intent(owner.activity, CollectionActivity.class));
    }
}

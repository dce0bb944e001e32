/*
 * When a publish succeeds, resets the fragment to page 0 and reloads through its shared
 * listCallback, so the new first page replaces the list via showArticles.
 */
package com.jalnorix.bbs.ui;

import android.content.Context;
import android.content.Intent;

import com.jalnorix.bbs.http.callback.BroadcastCallback;

class PublishSuccessListener
    implements BroadcastCallback {

    final PublishClickListener clickListener;

    PublishSuccessListener(PublishClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        clickListener.fragment.pageIndex = 0;
        clickListener.fragment.articleRequest.loadPage(clickListener.fragment.pageIndex, clickListener.fragment.listCallback);
    }
}

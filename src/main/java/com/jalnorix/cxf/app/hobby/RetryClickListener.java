/*
 * Tap on the empty layout: shows the loading dialog, reloads banners and redraws them from what
 * returns at once, then reloads groups.
 */
package com.jalnorix.cxf.app.hobby;

import android.view.View;

import com.jalnorix.bbs.widget.LoadingDialog;

class RetryClickListener implements View.OnClickListener {
    final HobbyFragment fragment;

    RetryClickListener(HobbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LoadingDialog.show(fragment.context, true);
        fragment.loadBanners();
        fragment.refreshBanners();
        fragment.loadGroups();
    }
}

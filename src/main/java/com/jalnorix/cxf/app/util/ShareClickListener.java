/*
 * Opens the share board when the share button is tapped, but only once SharePanel.setShareInfo has
 * supplied both the QQ and the WeChat entries; otherwise the tap is ignored.
 */
package com.jalnorix.cxf.app.util;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    private final SharePanel owner;


    ShareClickListener(SharePanel owner) {
        this.owner = owner;

    }

    @Override
    public void onClick(View view) {
        if (owner.qqShareInfo != null && owner.wxShareInfo != null) {
            ShareHelper.share(owner.activity, owner.qqShareInfo, owner.wxShareInfo);
        }
    }
}

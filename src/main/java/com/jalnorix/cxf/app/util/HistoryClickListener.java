/*
 * Opens a ClearConfirmDialog when SharePanel's action text is tapped, passing the bound activity,
 * a title chosen by type, the type itself and the action text view.
 */
package com.jalnorix.cxf.app.util;

import android.view.View;

import com.jalnorix.cxf.app.widget.ClearConfirmDialog;

class HistoryClickListener implements View.OnClickListener {
    private final SharePanel owner;

    private final int type;

    HistoryClickListener(SharePanel owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // Type 1 titles the dialog for favourites ("我的收藏"); every other value titles it for play
        // history ("播放历史").
        if (type == 1) {
            new ClearConfirmDialog(owner.activity, "我的收藏", type, owner.actionText).show();
        } else {
            new ClearConfirmDialog(owner.activity, "播放历史", type, owner.actionText).show();
        }
    }
}

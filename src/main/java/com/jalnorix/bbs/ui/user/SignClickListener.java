/*
 * Sign button handler: shows a loading dialog and requests the check-in; SignCallback dismisses
 * the dialog and applies the result.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;

import com.jalnorix.bbs.widget.LoadingDialog;

class SignClickListener implements View.OnClickListener {
    final UserInfoFragment owner;

    SignClickListener(UserInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        LoadingDialog.show(owner.context, "操作中");
        owner.api.checkin(new SignCallback(this));
    }
}

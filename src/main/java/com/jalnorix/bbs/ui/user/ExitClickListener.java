/*
 * Asks for confirmation before signing out: the negative button only closes the dialog, and the
 * positive one runs LogoutDialogListener. Both listeners get this object as owner and reach the
 * fragment through owner.owner.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;

import com.jalnorix.lib.widget.AlertDialogBuilder;

class ExitClickListener implements View.OnClickListener {
    final UserInfoFragment owner;

    ExitClickListener(UserInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        new AlertDialogBuilder(owner.context).build().setMessage("确定要退出登录？").setNegativeListener(new CancelDialogListener(this)).setPositiveListener(
                new LogoutDialogListener(this)
        ).show();
    }
}

/*
 * Runs the confirmed sign-out: closes the dialog, clears local session state through the fragment,
 * finishes its activity, then sends the server logout.
 */
package com.jalnorix.bbs.ui.user;

import android.app.Dialog;
import android.view.View;

import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.lib.widget.DialogButtonListener;

class LogoutDialogListener implements DialogButtonListener {
    final ExitClickListener owner;

    LogoutDialogListener(ExitClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDialogButton(View v, Dialog dialog) {
        dialog.dismiss();
        LoadingDialog.show(owner.owner.context, "退出中");
        owner.owner.logout();
        // getActivity returns null once the fragment is detached, and in that case finish is
        // skipped.
        if (owner.owner.getActivity() != null) {
            owner.owner.getActivity().finish();
        }
        LoadingDialog.dismiss();
        // Sent after the local state is already cleared, so the UI does not wait on this request.
        owner.owner.api.logout(new LogoutCallback(this));
    }
}

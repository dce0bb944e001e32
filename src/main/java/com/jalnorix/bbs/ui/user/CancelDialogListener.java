/*
 * Negative-button handler for the sign-out confirmation dialog: it only dismisses the dialog, so
 * the session stays signed in.
 */
package com.jalnorix.bbs.ui.user;

import android.app.Dialog;
import android.view.View;

import com.jalnorix.lib.widget.DialogButtonListener;

class CancelDialogListener implements DialogButtonListener
{
	private final ExitClickListener owner;

	CancelDialogListener(ExitClickListener owner)
	{
		this.owner = owner;
	}

	public void onDialogButton(View v, Dialog dialog)
	{
		dialog.dismiss();
	}
}

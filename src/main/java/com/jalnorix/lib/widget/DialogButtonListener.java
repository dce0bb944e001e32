package com.jalnorix.lib.widget;

import android.app.Dialog;
import android.view.View;

/**
 * A tap on a button of a dialog made by AlertDialogBuilder. The dialog stays open until the
 * listener dismisses it.
 */
public interface DialogButtonListener {

	void onDialogButton(View v, Dialog dialog);
}

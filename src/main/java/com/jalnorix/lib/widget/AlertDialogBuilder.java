package com.jalnorix.lib.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

/**
 * A confirmation dialog: build(), then the message and the listeners of the two buttons
 * (取消 / 确定), then show(). A button does only what its listener does, closing included.
 */
public class AlertDialogBuilder {

	private final Context context;
	private AlertDialog dialog;
	private DialogButtonListener negativeListener;
	private DialogButtonListener positiveListener;

	public AlertDialogBuilder(Context context) {
		this.context = context;
	}

	public AlertDialogBuilder build() {
		dialog = new AlertDialog.Builder(context).create();
		dialog.setCanceledOnTouchOutside(true);
		return this;
	}

	public AlertDialogBuilder setMessage(String message) {
		dialog.setMessage(message);
		return this;
	}

	public AlertDialogBuilder setNegativeListener(DialogButtonListener listener) {
		negativeListener = listener;
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
		return this;
	}

	public AlertDialogBuilder setPositiveListener(DialogButtonListener listener) {
		positiveListener = listener;
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", (DialogInterface.OnClickListener) null);
		return this;
	}

	public void show() {
		dialog.show();
		// The buttons exist once the dialog is shown; their own listeners replace the default
		// one, which would close the dialog on every tap.
		bind(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), negativeListener);
		bind(dialog.getButton(DialogInterface.BUTTON_POSITIVE), positiveListener);
	}

	private void bind(Button button, final DialogButtonListener listener) {
		if (button == null || listener == null) {
			return;
		}
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onDialogButton(v, dialog);
			}
		});
	}
}

package com.jalnorix.bbs.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one loading dialog of the app: showing it again replaces the one on screen.
 */
public class LoadingDialog {

	private static final String DEFAULT_MESSAGE = "加载中...";

	private static ProgressDialog dialog;

	public static void show(Context context) {
		show(context, DEFAULT_MESSAGE, true);
	}

	public static void show(Context context, boolean cancelable) {
		show(context, DEFAULT_MESSAGE, cancelable);
	}

	public static void show(Context context, String message) {
		show(context, message, true);
	}

	/**
	 * Shows the dialog over context, which must be an activity that is not finishing.
	 */
	public static void show(Context context, String message, boolean cancelable) {
		dismiss();
		if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
			return;
		}
		dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	public static void dismiss() {
		if (dialog == null) {
			return;
		}
		try {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		} catch (IllegalArgumentException e) {
			// its activity's window is gone already
		}
		dialog = null;
	}
}

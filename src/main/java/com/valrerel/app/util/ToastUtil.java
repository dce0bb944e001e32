package com.valrerel.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalnorix.bbs.util.AppHelper;

/**
 * 提示信息与输入法
 */
public class ToastUtil {

	public static void show(Context context, String message) {
		AppHelper.showToast(context, message);
	}

	public static void showToast(Context context, String message) {
		AppHelper.showToast(context, message);
	}

	public static void hideSoftInput(View view) {
		AppHelper.hideKeyboard(view.getContext(), view);
	}

	/** 用系统浏览器打开链接 */
	public static void openUrl(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}

/*
 * Shows toasts and hides the keyboard through AppHelper, and starts the player, the in-app web
 * page or an outside browser for a url.
 */
package com.valrerel.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalnorix.bbs.util.AppHelper;
import com.valrerel.app.WebActivity;
import com.talnelin.heartstoneyp.activity.PlayerActivity;

/**
 * 提示信息与输入法
 */
public class ToastUtil {

	public static void show(Context context, String message) {
		// show and showToast behave the same.
		AppHelper.showToast(context, message);
	}

	public static void showToast(Context context, String message) {
		AppHelper.showToast(context, message);
	}

	public static void hideSoftInput(View view) {
		AppHelper.hideKeyboard(view.getContext(), view);
	}

	/** 用播放器播放视频 */
	public static void playVideo(Context context, String url) {
		Intent intent = new Intent(context, PlayerActivity.class);
		intent.putExtra("url", url);
		// NEW_TASK lets these start from a non-activity context such as the application.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** 聊天室（tq）链接在应用内的网页中打开 */
	public static void openTqLink(Context context, String url) {
		Intent intent = new Intent(context, WebActivity.class);
		intent.putExtra("url", url);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** 用系统浏览器打开链接 */
	public static void openUrl(Context context, String url) {
		// With no app to handle the url, startActivity throws ActivityNotFoundException.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}

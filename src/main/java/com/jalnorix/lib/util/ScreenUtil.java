package com.jalnorix.lib.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {

	/**
	 * @return the screen width in pixels
	 */
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * @return the screen width in dp (callers turn parts of it back into pixels)
	 */
	public static int getWidth(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return (int) (dm.widthPixels / dm.density);
	}
}

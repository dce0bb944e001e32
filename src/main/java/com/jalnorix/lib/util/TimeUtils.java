/*
 * Gives the wall-clock time in milliseconds and formats it as a date text to the minute.
 */
package com.jalnorix.lib.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

	public static long currentTime() {
		return System.currentTimeMillis();
	}

	/**
	 * @param time milliseconds since 1970
	 * @return e.g. "2014-05-03 18:20"
	 */
	public static String formatTime(long time) {
		// Uses the device's default time zone.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
	}
}

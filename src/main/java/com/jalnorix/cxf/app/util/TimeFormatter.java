package com.jalnorix.cxf.app.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatter {

	/**
	 * Format timestamp (in seconds) to string
	 */
	public static String formatTimestamp(long ts) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Seconds to milliseconds, e.g. 1 becomes 1000 ms. The output uses the default time zone.
		Date date = new Date(ts * 1000);

		return sdf.format(date);
	}

	/**
	 * Format timestamp (in seconds) to string
	 */
	public static String formatTimestamp(String ts) {
		// A null or non-numeric string throws NumberFormatException.
		return formatTimestamp(Long.parseLong(ts));
	}

}

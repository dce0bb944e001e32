package com.jalnorix.lib.util;

public class StringUtils {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/**
	 * True for null, "" and text made only of whitespace.
	 */
	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}
}

/*
 * isEmpty accepts null or empty; isBlank also accepts text that is empty after trim.
 */
package com.valrerel.app.util;

/**
 * 文本判断
 */
public class TextUtil {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/**
	 * 为空或只含空白字符
	 */
	public static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}
}

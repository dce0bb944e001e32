/*
 * isEmpty treats null and the empty string as empty, but not whitespace.
 */
package com.valrerel.app.util;

/**
 * 字符串工具
 */
public class StringUtils {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}

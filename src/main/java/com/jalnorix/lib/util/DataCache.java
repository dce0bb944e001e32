package com.jalnorix.lib.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Objects handed from one screen to another in memory (e.g. the photos an album screen returns),
 * kept for the life of the process.
 */
public class DataCache {

	private static final Map<String, Object> values = new HashMap<String, Object>();

	public static synchronized void put(String key, Object value) {
		values.put(key, value);
	}

	public static synchronized Object get(String key) {
		return values.get(key);
	}
}

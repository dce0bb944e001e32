package com.jalnorix.lib.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.nio.charset.Charset;

public class JsonUtils {

	private static final Gson gson = new Gson();

	/**
	 * Parses UTF-8 JSON into cls.
	 * 
	 * @return the object, or null when bytes is null or not JSON of that shape
	 */
	public static <T> T parse(byte[] bytes, Class<T> cls) {
		if (bytes == null) {
			return null;
		}
		try {
			return gson.fromJson(new String(bytes, Charset.forName("UTF-8")), cls);
		} catch (JsonParseException e) {
			BroadcastHelper.log("JsonUtils", "解析失败：" + e.getMessage());
			return null;
		}
	}
}

package com.jalnorix.lib.util;

import android.content.Context;

import com.valrerel.app.util.FileUtil;

import java.io.File;
import java.io.IOException;

/**
 * Server answers kept as JSON text, one file per key in the app's cache folder, so a list can be
 * shown at once on the next start.
 */
public class JsonCache {

	private static final String DIR = "json_cache";

	public static <T> T parse(byte[] bytes, Class<T> cls) {
		return JsonUtils.parse(bytes, cls);
	}

	public static void saveCache(Context context, String key, String json) {
		if (json == null) {
			return;
		}
		File dir = new File(context.getCacheDir(), DIR);
		dir.mkdirs();
		File file = new File(dir, key);
		File tmp = new File(dir, key + ".tmp");
		try {
			FileUtil.write(json.getBytes("UTF-8"), tmp);
			if (!tmp.renameTo(file)) {
				tmp.delete();
			}
		} catch (IOException e) {
			BroadcastHelper.log("JsonCache", "缓存写入失败：" + key);
			tmp.delete();
		}
	}

	/**
	 * @return the object saved under key, or null when there is none or it cannot be parsed
	 */
	public static <T> T readCache(Context context, String key, Class<T> cls) {
		return com.valrerel.app.util.JsonUtils.readJsonFile(new File(new File(context.getCacheDir(), DIR), key).getPath(), cls);
	}
}

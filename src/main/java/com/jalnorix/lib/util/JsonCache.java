package com.jalnorix.lib.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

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
		OutputStream out = null;
		try {
			out = new FileOutputStream(tmp);
			out.write(json.getBytes("UTF-8"));
			out.close();
			out = null;
			if (!tmp.renameTo(file)) {
				tmp.delete();
			}
		} catch (IOException e) {
			BroadcastHelper.log("JsonCache", "缓存写入失败：" + key);
			tmp.delete();
		} finally {
			close(out);
		}
	}

	/**
	 * @return the object saved under key, or null when there is none or it cannot be parsed
	 */
	public static <T> T readCache(Context context, String key, Class<T> cls) {
		File file = new File(new File(context.getCacheDir(), DIR), key);
		if (!file.isFile()) {
			return null;
		}
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			int n;
			while ((n = in.read(chunk)) != -1) {
				buffer.write(chunk, 0, n);
			}
			return parse(buffer.toByteArray(), cls);
		} catch (IOException e) {
			return null;
		} finally {
			close(in);
		}
	}

	private static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				// nothing more to do
			}
		}
	}
}

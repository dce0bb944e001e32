/*
 * Resolves names to files in the app's private files directory and reads, writes and parses their
 * content. read turns a missing or failing file into an empty string, and fromJson turns bad JSON
 * into null, so callers test for those instead of catching.
 */
package com.valrerel.app.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.valrerel.app.MainApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;

/**
 * 应用私有目录下的数据文件（收藏、播放记录等）
 */
public class FileUtil {

	public static File getFile(String name) {
		return new File(MainApp.getContext().getFilesDir(), name);
	}

	public static String getFilePath(String name) {
		return getFile(name).getAbsolutePath();
	}

	/**
	 * Takes a full path, not a name under the files directory.
	 */
	public static boolean exists(String path) {
		return new File(path).exists();
	}

	public static void write(byte[] data, File file) throws IOException {
		// An existing file is truncated and overwritten, not appended to.
		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(data);
		} finally {
			out.close();
		}
	}

	/**
	 * 读取文件内容，文件不存在或读取失败时返回 ""
	 */
	public static String read(String name) {
		File file = getFile(name);
		if (!file.isFile()) {
			return "";
		}
		try {
			return new String(JsonUtils.readBytes(file), "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * 解析 json，失败时返回 null
	 */
	public static Object fromJson(String json, Type type) {
		try {
			return new Gson().fromJson(json, type);
		} catch (JsonParseException e) {
			e.printStackTrace();
			return null;
		}
	}
}

/*
 * Reads files into bytes, decodes UTF-8 bytes into objects through FileUtil.fromJson, and takes a
 * file name from a url.
 */
package com.valrerel.app.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * json 数据的解析与读写
 */
public class JsonUtils {

	/**
	 * 取 url 的文件名部分（去掉查询串），如 http://host/a/b.apk?x=1 得 b.apk
	 */
	public static String getFileName(String url) {
		String path = url;
		int end = path.indexOf('?');
		if (end >= 0) {
			path = path.substring(0, end);
		}
		end = path.indexOf('#');
		if (end >= 0) {
			path = path.substring(0, end);
		}
		String name = path.substring(path.lastIndexOf('/') + 1);
		if (name.length() == 0) {
			name = Integer.toHexString(url.hashCode());
		}
		return name;
	}

	/**
	 * 读取并解析 json 文件，文件不存在或解析失败时返回 null
	 */
	public static <T> T readJsonFile(String path, Class<T> classOfT) {
		File file = new File(path);
		// Directories and missing paths both return null.
		if (!file.isFile()) {
			return null;
		}
		try {
			return parseJson(readBytes(file), classOfT);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 解析 UTF-8 编码的 json，数据为空或解析失败时返回 null
	 */
	public static <T> T parseJson(byte[] data, Class<T> classOfT) {
		// A null result of fromJson passes through cast as null.
		return data == null ? null : classOfT.cast(FileUtil.fromJson(new String(data, Charset.forName("UTF-8")), classOfT));
	}

	public static void saveBytes(byte[] data, String path) throws IOException {
		FileUtil.write(data, new File(path));
	}

	static byte[] readBytes(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			// The stream is closed even when reading fails.
			return readAll(in);
		} finally {
			in.close();
		}
	}

	/**
	 * Reads in 8 KB chunks until end of stream; the caller closes the stream.
	 */
	public static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}

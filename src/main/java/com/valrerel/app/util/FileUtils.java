/*
 * Sums file sizes through a directory tree and formats a byte count as KB, MB or GB.
 */
package com.valrerel.app.util;

import java.io.File;
import java.util.Locale;

/**
 * 目录大小的统计与显示
 */
public class FileUtils {

	/** 缓存目录，由 AppEnvironment.init 设置 */
	public static String CACHE_PATH = "";

	public static long getDirSize(File dir) {
		if (dir == null || !dir.exists()) {
			return 0;
		}
		if (dir.isFile()) {
			return dir.length();
		}
		long size = 0;
		// A directory that cannot be listed counts as 0.
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				size += getDirSize(file);
			}
		}
		return size;
	}

	public static String formatSize(long size) {
		// 1536 bytes give 1.50KB and 1048576 give 1.00MB; Locale.US fixes '.' as the decimal mark.
		double kb = size / 1024.0;
		if (kb < 1024) {
			return String.format(Locale.US, "%.2fKB", kb);
		}
		double mb = kb / 1024.0;
		if (mb < 1024) {
			return String.format(Locale.US, "%.2fMB", mb);
		}
		return String.format(Locale.US, "%.2fGB", mb / 1024.0);
	}
}

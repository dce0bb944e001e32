/*
 * Clears the image loader's memory and disk caches and the WebView databases, and deletes files by
 * name suffix through directory trees.
 */
package com.valrerel.app.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valrerel.app.MainApp;

import java.io.File;

/**
 * 缓存清理
 */
public class CacheUtil {

	/** 图片等公共缓存目录，由 AppEnvironment.init 设置 */
	public static String cachePath = "";

	/**
	 * 清除图片缓存（内存与磁盘）
	 */
	public static void clearCache() {
		ImageLoader loader = ImageLoader.getInstance();
		// Before the image loader is initialised there is nothing to clear, and nothing is done.
		if (loader.isInited()) {
			loader.clearMemoryCache();
			loader.clearDiskCache();
		}
	}

	/**
	 * 清除网页缓存数据
	 */
	public static void clearData() {
		Context context = MainApp.getContext();
		context.deleteDatabase("webview.db");
		context.deleteDatabase("webviewCache.db");
	}

	/**
	 * 删除各目录下（含子目录）文件名以 suffix 结尾的文件，空串表示全部文件；目录本身保留
	 */
	public static void deleteFiles(File[] dirs, String suffix) {
		for (File dir : dirs) {
			if (dir == null || !dir.isDirectory()) {
				continue;
			}
			File[] files = dir.listFiles();
			// listFiles gives null on an I/O error; such a directory is skipped.
			if (files == null) {
				continue;
			}
			for (File file : files) {
				if (file.isDirectory()) {
					deleteFiles(new File[] { file }, suffix);
				} else if (file.getName().endsWith(suffix)) {
					file.delete();
				}
			}
		}
	}
}

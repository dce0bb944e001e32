package com.valrerel.app.util;

import android.content.Context;
import android.os.Environment;

import com.nostra13.universalimageloader.utils.StorageUtils;

/**
 * 应用运行环境：启动时确定存储卡与缓存目录
 */
public class AppEnvironment {

	public static void init(Context context) {
		StorageUtil.sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		// The image loader keeps its disk cache here, so this is the cache the user measures and
		// clears.
		String cacheDir = StorageUtils.getCacheDirectory(context).getAbsolutePath();
		CacheUtil.cachePath = cacheDir;
		FileUtils.CACHE_PATH = cacheDir;
	}
}

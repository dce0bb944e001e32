/*
 * Holds fixed constants and one shared AppConfig over the private SharedPreferences file
 * app_config, created lazily from MainApp's context.
 */
package com.valrerel.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrerel.app.MainApp;

/**
 * 应用配置：固定的常量，以及保存在 SharedPreferences 中的设置项
 */
public class AppConfig {

	/** 百度地图 key */
	public static final String MAP_KEY = "YOUR_BAIDU_MAP_KEY";

	/** 下载目录（外部存储下） */
	public static final String DOWNLOAD_DIR = "dongman/download";

	/** 图片保存目录（外部存储下） */
	public static final String imageFolder = "dongman/images";

	/** 刷新文章列表的广播 */
	public static final String ACTION_REFRESH = "com.valrerel.app.action.REFRESH";

	/** 评论发表成功的广播 */
	public static final String ACTION_COMMENT = "com.valrerel.app.action.COMMENT";

	private static final String PREFS_NAME = "app_config";

	private static AppConfig instance;

	private final Context context;

	private final SharedPreferences preferences;

	private AppConfig(Context context) {
		this.context = context;
		// MODE_PRIVATE limits the preferences file to this app.
		preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Synchronized, so two threads cannot each create an instance at the same time.
	 */
	public static synchronized AppConfig getInstance() {
		Context context = MainApp.getContext();
		// Bound to the running application; a new application instance gets a new store.
		if (instance == null || instance.context != context) {
			instance = new AppConfig(context);
		}
		return instance;
	}

	public String getString(String key, String defValue) {
		// Returns defValue when the key is absent.
		return preferences.getString(key, defValue);
	}

	public boolean putString(String key, String value) {
		// commit writes synchronously, blocking until the write ends, and returns whether it
		// succeeded.
		return preferences.edit().putString(key, value).commit();
	}

	public boolean getBoolean(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}
}

/*
 * Adds up the sizes of the app's files directory and the FileUtils cache path on a background
 * thread, then writes the formatted total into the user panel's cache-size text on the UI thread.
 */
package com.jalnorix.cxf.app.home;

import android.os.AsyncTask;

import com.valrerel.app.MainApp;
import com.valrerel.app.util.FileUtils;

import java.io.File;

class CacheSizeTask extends AsyncTask {
	private final UserPanel panel;

	CacheSizeTask(UserPanel panel) {
		this.panel = panel;
	}

	protected String computeCacheSize(Void... params) {
		File fileDir = MainApp.getContext().getFilesDir();
		File cacheDir = new File(FileUtils.CACHE_PATH);
		long cacheSize = 0L;
		cacheSize += FileUtils.getDirSize(fileDir);
		cacheSize += FileUtils.getDirSize(cacheDir);
		// A zero total shows the fixed text 0KB instead of going through formatSize.
		return cacheSize > 0 ? FileUtils.formatSize(cacheSize) : "0KB";

	}

	protected void showCacheSize(String size) {
		panel.cacheSizeText.setText(size);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return computeCacheSize((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showCacheSize((String) result);
	}
}

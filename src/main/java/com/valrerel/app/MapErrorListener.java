/*
 * Handles map engine callbacks: shows long toasts for two network error codes and records in the
 * app whether the permission check passed.
 */
package com.valrerel.app;

import android.widget.Toast;

import com.baidu.mapapi.MKGeneralListener;

class MapErrorListener implements MKGeneralListener {

	// 处理网络状态错误
	@Override
	public void onGetNetworkState(int iError) {
		// Any other network code shows nothing.
		if (iError == 2) {
			Toast.makeText(MainApp.getInstance().getApplicationContext(), "您的网络出错啦！", Toast.LENGTH_LONG)
					.show();
		} else if (iError == 3) {
			Toast.makeText(MainApp.getInstance().getApplicationContext(), "输入正确的检索条件！", Toast.LENGTH_LONG)
					.show();
		}
	}

	// 处理权限错误
	@Override
	public void onGetPermissionState(int iError) {
		// Any non-zero code counts as a failure and clears enabled, while zero sets it, so each
		// callback overwrites the last result.
		if (iError != 0) {
			Toast.makeText(MainApp.getInstance().getApplicationContext(), "加载失败,请检查您的网络连接是否正常!",
					Toast.LENGTH_LONG).show();
			MainApp.getInstance().enabled = false;
		} else {
			MainApp.getInstance().enabled = true;
		}
	}
}

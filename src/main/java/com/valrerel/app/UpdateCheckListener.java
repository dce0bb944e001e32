/*
 * Reacts to an update check result: it shows the library's update dialog when an update exists, or
 * a short toast for the other three known statuses.
 */
package com.valrerel.app;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateCheckListener implements UmengUpdateListener {

	final BaseActivity target;

	UpdateCheckListener(BaseActivity base) {
		target = base;
	}

	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		// Any status outside these four shows nothing.
		switch (updateStatus) {
		case 0: // has update
			UmengUpdateAgent.showUpdateDialog(target, updateInfo);
			break;
		case 1: // has no update
			target.showToast("已是最新版本", Toast.LENGTH_SHORT);
			break;
		case 2: // none wifi
			target.showToast("没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT);
			break;
		case 3: // time out
			target.showToast("超时", Toast.LENGTH_SHORT);
			break;
		}
	}
}

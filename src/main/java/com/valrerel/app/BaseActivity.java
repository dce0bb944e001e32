package com.valrerel.app;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.jalnorix.bbs.util.AppHelper;
import com.umeng.update.UmengUpdateAgent;

/**
 * 应用中各页面的基类
 */
public class BaseActivity extends FragmentActivity {

	/** 当前页面 */
	public Context context = this;

	public void showToast(String message, int duration) {
		Toast.makeText(this, message, duration).show();
	}

	public void showMessage(String message) {
		showToast(message, Toast.LENGTH_SHORT);
	}

	/** 检查更新，结果由 UpdateCheckListener 提示 */
	public void checkUpdate() {
		UmengUpdateAgent.setUpdateListener(new UpdateCheckListener(this));
		UmengUpdateAgent.update(this);
	}

	/**
	 * 退出登录：清除保存的登录凭证与登录状态，并广播 LoginOutSuccess
	 */
	public void logout() {
		MainApp.getInstance().accountManager.saveAccessKey("");
		AppHelper.clearLoginState(this);
		AppHelper.onEvent(this, "com.jalnorix.bbs.action.LoginOutSuccess");
	}
}

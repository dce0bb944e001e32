/*
 * Runs the connectivity check off the main thread, then, back on the main thread, shows an error
 * toast if there is no connection. Either way it holds the splash for one second, and
 * SplashFadeListener reacts when that hold ends.
 */
package com.jalnorix.cxf.app;

import android.os.AsyncTask;
import android.view.animation.AlphaAnimation;

import com.valrerel.app.util.ToastUtil;

class NetworkCheckTask extends AsyncTask<Void, Void, Boolean> {

	final StartupController controller;

	NetworkCheckTask(StartupController controller) {
		this.controller = controller;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return controller.checkConnection();
	}

	@Override
	protected void onPostExecute(Boolean isConnected) {
		if (!isConnected) {
			ToastUtil.show(controller.activity, controller.activity.getString(R.string.check_connection_error));
		}
		
		//让启动界面再停留一秒，然后隐藏
		AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 1f);
		// Alpha stays at 1 from start to end, so nothing visibly changes; the animation only works
		// as a 1000 ms timer on the splash view.
		alphaAnimation.setDuration(1000);
		alphaAnimation.setAnimationListener(new SplashFadeListener(this));
		controller.splashView.startAnimation(alphaAnimation);
	}
}

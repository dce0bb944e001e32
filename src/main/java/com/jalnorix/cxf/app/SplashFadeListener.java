/*
 * Ends the one-second splash hold started by NetworkCheckTask, then asks the controller to slide
 * the splash out.
 */
package com.jalnorix.cxf.app;

import android.view.animation.Animation;

class SplashFadeListener implements Animation.AnimationListener {

	final NetworkCheckTask task;

	SplashFadeListener(final NetworkCheckTask task) {
		this.task = task;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Must be set before hideSplash runs, since hideSplash only animates once splashDone is
		// true.
		StartupController.splashDone = true;
		task.controller.hideSplash();	//隐藏启动界面
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}
}

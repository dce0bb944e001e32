/*
 * Follows the splash slide-out started by StartupController.hideSplash. The static animationIdle
 * flag is false while the slide runs, and at its end the splash view is hidden.
 */
package com.jalnorix.cxf.app;

import android.view.View;
import android.view.animation.Animation;

class SplashAnimationListener implements Animation.AnimationListener {

	final StartupController controller;

	SplashAnimationListener(StartupController controller) {
		this.controller = controller;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		StartupController.animationIdle = true;
		if(controller.splashView != null){
			controller.splashView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {
		StartupController.animationIdle = false;
	}
	
	
}

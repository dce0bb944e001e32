/*
 * Handles a tap on the last guide page: it slides the guide view left by the screen width that
 * ScreenUtil reports, over one second. It then hands the end of that slide to GuideHideListener.
 */
package com.jalnorix.cxf.app;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.jalnorix.lib.util.ScreenUtil;

class GuideClickListener implements View.OnClickListener {

	final StartupController controller;

	GuideClickListener(final StartupController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		//已经是第四张图片了，点击了就是令引导界面消失，显示首页
		
		TranslateAnimation translateAnimation = new TranslateAnimation(0f,-ScreenUtil.getScreenWidth(controller.activity),0f,0f);
		translateAnimation.setDuration(1000);
		// The hide listener keeps this object so it can reach the controller's guide view and
		// preferences once the slide ends.
		translateAnimation.setAnimationListener(new GuideHideListener(this));
		controller.guideView.startAnimation(translateAnimation);
		
	}
}

/*
 * Finishes the guide dismissal begun by GuideClickListener. When the slide ends, it hides the
 * guide view and stores isFirstIn as false, so StartupController skips the guide on later starts.
 */
package com.jalnorix.cxf.app;

import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;

class GuideHideListener implements Animation.AnimationListener {

	final GuideClickListener clickListener;
	GuideHideListener(GuideClickListener clickListener){
		this.clickListener = clickListener;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		clickListener.controller.guideView.setVisibility(View.GONE);
		SharedPreferences.Editor editor = clickListener.controller.prefs.edit();	//获取编辑器
		editor.putBoolean("isFirstIn", false);
		// commit writes synchronously, so the flag is stored before the line below prints.
		editor.commit();	//提交首选项
    	System.out.println("success");
	}
	@Override
	public void onAnimationRepeat(Animation animation) {}
	@Override
	public void onAnimationStart(Animation animation) {}

}

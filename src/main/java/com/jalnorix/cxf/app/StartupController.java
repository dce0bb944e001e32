/*
 * Drives the startup overlays of MainActivity. The constructor finds the splash view and starts
 * NetworkCheckTask; on a first run, per the isFirstIn preference, it fills the guide view with
 * four images, the last of which dismisses the guide when tapped. The splash then passes from
 * NetworkCheckTask through a one-second hold, SplashFadeListener, hideSplash and
 * SplashAnimationListener. The two static flags record its progress across those listeners.
 */
package com.jalnorix.cxf.app;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Display;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.jalnorix.cxf.app.widget.ScrollLayout;
import com.valrerel.app.widget.LabelImageView;

public class StartupController {
    /**
     * Cleared when the splash slide-out starts and set again when it ends.
     */
    public static boolean animationIdle = true;
    /**
     * Set by SplashFadeListener after the one-second hold; hideSplash checks it.
     */
    public static boolean splashDone = false;
    Activity activity;
    public View splashView; //启动界面的View
    
    //判断是否是第一次运行应用程序
    SharedPreferences prefs; 
    boolean firstRun=true; 
    ScrollLayout guideView;	//导入启动图界面
    MainActivity mainActivity;

    public StartupController(Activity activity){
    	this.activity = activity;
    	// The cast throws ClassCastException if the activity passed in is not a MainActivity.
    	mainActivity = (MainActivity)this.activity;
        setupViews();
    }

    private void setupViews(){
    	splashView = this.activity.findViewById(R.id.splash_view);
    	//进行网络监测
    	new NetworkCheckTask(this).execute();
    		
    	//添加每一个启动引导界面到集合中
    	guideView = (ScrollLayout)activity.findViewById(R.id.guide_view);
    	prefs = activity.getSharedPreferences("first_pref", Context.MODE_PRIVATE);
        // Defaults to true when the key is absent, as on a fresh install; GuideHideListener writes
        // false once the guide is dismissed.
        firstRun = prefs.getBoolean("isFirstIn", true);
    	if(firstRun){	//第一次运行应用程序
    		guideView.setVisibility(View.VISIBLE);
    		ImageView first_image = new ImageView(activity);
        	first_image.setBackgroundResource(R.drawable.guide_1);
        	ImageView second_image = new ImageView(activity);
        	second_image.setBackgroundResource(R.drawable.guide_3);
        	ImageView third_image = new ImageView(activity);
        	third_image.setBackgroundResource(R.drawable.guide_2);
        	// Only this last page gets a click listener, so only it closes the guide; its content
        	// description labels it for accessibility services.
        	ImageView fourth_image = new LabelImageView(activity, null);
        	fourth_image.setBackgroundResource(R.drawable.guide_4);
        	fourth_image.setContentDescription("开始使用");
        	fourth_image.setOnClickListener(new GuideClickListener(this));
        	guideView.addView(first_image);
        	guideView.addView(second_image);
        	guideView.addView(third_image);
        	guideView.addView(fourth_image);
    	}
    	
    }

    final boolean checkConnection() {
        return isNetworkConnected();
    }

    
    /**
     * 隐藏启动界面（动画执行结束）
     */
    public void hideSplash(){
    	// Does nothing unless the splash is still showing and the hold has finished; isShown also
    	// requires every ancestor to be visible.
    	if(splashView.isShown() && splashDone){
			Display display = activity.getWindowManager().getDefaultDisplay();
			// Moves the splash up by the full display height in 300 ms, for example from 0 to
			// -1920 on a 1920-pixel-tall display, so it leaves through the top edge.
			TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -display.getHeight());
			translateAnimation.setDuration(300);
			translateAnimation.setAnimationListener(new SplashAnimationListener(this));
			splashView.startAnimation(translateAnimation);
		}
    }

	public boolean isNetworkConnected() {
		final ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

		final NetworkInfo info = cm.getActiveNetworkInfo();
		// A connected network counts as online whether or not it is roaming; null info means there
		// is no active network, which gives false.
		if ((info != null) && info.isConnected()) {
			if (info.isRoaming()) {
				return true;
			}
			return true;
		}
		return false;
	}
}

/*
 * Holds one process-wide title bar controller that bind points at a single activity's views: back,
 * close, share and collection buttons, two title texts, an action text and three panels. bind must
 * run before any other instance method, since each of them uses the views it finds; binding again
 * switches every view and the activity to the new screen. Click listeners read activity,
 * actionText and the share entries through package-private fields, so they act on whichever
 * activity was bound last. Each show method leaves exactly one of the three panels visible.
 */
package com.jalnorix.cxf.app.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorix.cxf.app.R;
import com.jalnorix.lib.share.entity.ShareInfoEntity;

public class SharePanel {
	
	/**
	 * Created eagerly; the private constructor keeps it the only instance.
	 */
	private static SharePanel instance = new SharePanel();
	
	private SharePanel(){};
	
	public static SharePanel getInstance() {
		return instance;
	}
	
	//标题部分
	private RelativeLayout contentPanel;
	
	private RelativeLayout shareOptionsPanel;
	
	private RelativeLayout loadingPanel;
	
	private ImageView backButton;
	private ImageView closeButton;
	
	private ImageView shareButton;
	private ImageView collectionButton;
	
	private TextView titleText;
	private TextView subtitleText;
	
	TextView actionText;
	
	Activity activity;
	
	/**
	 * Both are set together by setShareInfo, and ShareClickListener shares only when both are
	 * non-null.
	 */
	ShareInfoEntity qqShareInfo;
	ShareInfoEntity wxShareInfo;
	
	
	private void bindClicks(){
		backButton.setOnClickListener(new BackClickListener(this));
		closeButton.setOnClickListener(new CloseClickListener(this));
		shareButton.setOnClickListener(new ShareClickListener(this));
		collectionButton.setOnClickListener(new CollectionClickListener(this));
	}
	
	/**
	 * Every show method calls this first, so only the panel it then reveals is visible.
	 */
	private void hideAllPanels(){
		shareOptionsPanel.setVisibility(View.GONE);
		contentPanel.setVisibility(View.GONE);
		loadingPanel.setVisibility(View.GONE);
	}
	
	/**
	 * Each call attaches a new HistoryClickListener, replacing the previous one; actionText must
	 * already be set by bind.
	 */
	public void setActionType(int type) {
		actionText.setOnClickListener(new HistoryClickListener(this, type));
	}
	
	public void bind(Activity activity){
		this.activity = activity;
		contentPanel = (RelativeLayout)activity.findViewById(R.id.contentPanel);
		shareOptionsPanel = (RelativeLayout)activity.findViewById(R.id.shareOptionsPanel);
		loadingPanel = (RelativeLayout)activity.findViewById(R.id.loadingPanel);
		
		backButton = (ImageView) activity.findViewById(R.id.backButton);
		closeButton = (ImageView) activity.findViewById(R.id.closeButton);
		
		shareButton = (ImageView)activity.findViewById(R.id.shareButton);
		collectionButton = (ImageView)activity.findViewById(R.id.collectionButton);
		
		titleText = (TextView) activity.findViewById(R.id.titleText);
		subtitleText = (TextView) activity.findViewById(R.id.subtitleText);
		actionText = (TextView) activity.findViewById(R.id.actionText);
		
		bindClicks();
	}
	
	public void setShareInfo(ShareInfoEntity qqShareInfo, ShareInfoEntity wxShareInfo) {
		// The share button is revealed only here, together with the entries its listener needs.
		shareButton.setVisibility(View.VISIBLE);
		this.qqShareInfo = qqShareInfo;
		this.wxShareInfo = wxShareInfo;
	}
	
	public void setTitle(String title){
		// Both title views receive the same string.
		subtitleText.setText(title);
		titleText.setText(title);
	}
	
	/**
	 * 设置Action按钮是否可操作
	 * 
	 * @param enabled
	 */
	public void setActionEnabled(boolean enabled){
		// The enabled state sets one text colour and accepts taps; the disabled state sets another
		// colour and ignores them.
		if (enabled) {
			actionText.setTextColor(Color.parseColor("#36bef6"));
			actionText.setEnabled(true);
		} else {
			actionText.setTextColor(Color.parseColor("#b2b4b5"));
			actionText.setEnabled(false);
		}
	}
	
	public void showShareOptions(){
		hideAllPanels();
		shareOptionsPanel.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置Action按钮是否显示
	 * 
	 * @param visible
	 */
	public void setActionVisible(boolean visible) {
		if (visible) {
			actionText.setVisibility(View.VISIBLE);
		} else {
			actionText.setVisibility(View.GONE);
		}
	}
	
	public void showContent(){
		hideAllPanels();
		contentPanel.setVisibility(View.VISIBLE);
	}
	
	public void showLoading(){
		hideAllPanels();
		loadingPanel.setVisibility(View.VISIBLE);
	}
}

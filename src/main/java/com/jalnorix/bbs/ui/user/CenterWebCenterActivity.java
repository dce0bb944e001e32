package com.jalnorix.bbs.ui.user;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.webkit.WebView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.http.api.ApiClient;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.bbs.widget.MyHeaderLayout;
import com.jalnorix.lib.util.StringUtils;
import com.valrerel.app.FinishClickListener;
import com.valrerel.app.WebActivity;

/**
 * The user center's web page: the "redirect_url" extra, or else the signed-in user's center
 * (ApiClient.getCenterUrl). It reloads when the check-in state changes (WebCheckinMain), hands
 * download links to the app (CenterDownloadListener), and on closing sends WebCheckin so that the
 * profile reloads.
 */
public class CenterWebCenterActivity extends WebActivity {

	private CenterWebReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView.setDownloadListener(new CenterDownloadListener(this));
		receiver = new CenterWebReceiver(this);
		registerReceiver(receiver, new IntentFilter("com.jalnorix.bbs.action.WebCheckinMain"), Context.RECEIVER_NOT_EXPORTED);
		String url = getIntent().getStringExtra("redirect_url");
		webView.loadUrl(StringUtils.isEmpty(url) ? new ApiClient(this).getCenterUrl() : url);
	}

	@Override
	protected WebView createWebView() {
		setContentView(R.layout.center_webcenter);
		MyHeaderLayout.bind(this, "个人中心", new FinishClickListener(this));
		return (WebView) findViewById(R.id.webview);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		AppHelper.onEvent(this, "com.jalnorix.bbs.action.WebCheckin");
		super.onDestroy();
	}
}

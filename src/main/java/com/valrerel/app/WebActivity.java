/*
 * Loads the url extra with JavaScript on; createWebView supplies the content view, and back
 * presses walk the page history before closing.
 */
package com.valrerel.app;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 在应用内打开网页（extra url）；返回键先回到上一页
 */
public class WebActivity extends BaseActivity {

	public WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is called before any setting is applied, so an override's WebView gets the same
		// settings.
		webView = createWebView();
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps followed links inside this WebView instead of handing them
		// to a browser.
		webView.setWebViewClient(new WebViewClient());
		String url = getIntent().getStringExtra("url");
		if (url != null) {
			webView.loadUrl(url);
		}
	}

	/** Shows the page's content and returns its WebView: here a WebView alone. */
	protected WebView createWebView() {
		WebView view = new WebView(this);
		setContentView(view);
		return view;
	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}
}

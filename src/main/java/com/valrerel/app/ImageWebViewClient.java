package com.valrerel.app;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The picture page opens no links: a tap on the picture (its 'img' link) closes the viewer.
 */
class ImageWebViewClient extends WebViewClient {

	final ImageLoadTask task;

	ImageWebViewClient(ImageLoadTask task) {
		this.task = task;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.endsWith("img")) {
			task.activity.finish();
		}
		return true;
	}
}

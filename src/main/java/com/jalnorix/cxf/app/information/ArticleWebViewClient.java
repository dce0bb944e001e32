/*
 * Handles page-load events and link taps inside the article WebView. When a page finishes, it
 * dismisses the loading dialog shown by ArticleLoadTask and reveals the view.
 * shouldOverrideUrlLoading returns true on every path, so the WebView never follows a link itself.
 * Instead, it routes each url by scheme or host to another article page, the image viewer, the
 * forum list, or a ToastUtil video or link helper.
 */
package com.jalnorix.cxf.app.information;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valrerel.app.ImageActivity;
import com.valrerel.app.util.ToastUtil;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.bbs.ui.ForumListActivity;

import java.net.URLDecoder;

class ArticleWebViewClient extends WebViewClient {
	
	final ArticleInfoActivity activity;
	
	ArticleWebViewClient (ArticleInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
        LoadingDialog.dismiss();
		activity.webView.setVisibility(View.VISIBLE);
		activity.webView.scrollBy(0, 5);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if ("" == url || null == url) {
			return true;
		}
		
		if (url.startsWith("api://")) {
			try {
				url = URLDecoder.decode(url.replace("api://", ""), "utf-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
			Intent intent = new Intent(activity.self, ArticleInfoActivity.class);
			intent.putExtra("url", url);
			activity.startActivity(intent);
			return true;
		}
		if (url.startsWith("img://")) {
			try {
				url = URLDecoder.decode(url.replace("img://", ""), "utf-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
			Intent intent = new Intent(activity.self, ImageActivity.class);
			intent.putExtra("url", url);
			activity.startActivity(intent);
		} else if (url.startsWith("tq://") || url.startsWith("http://tq.gameportal.example/")) {
			if (url.startsWith("tq://")) {
				try {
					url = URLDecoder.decode(url.replace("tq://", ""), "utf-8");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			ToastUtil.openTqLink(activity.self, url);
		} else if (url.startsWith("video://") || (url.startsWith("http://v.youku.com/") && url.endsWith("/v.m3u8"))) {
			if (url.startsWith("video://")) {
				try {
					url = URLDecoder.decode(url.replace("video://", ""), "utf-8");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			ToastUtil.playVideo(activity.self, url);
		} else if (url.contains("api.gameportal.example")) {
			Intent intent = new Intent(activity.self, ArticleInfoActivity.class);
			intent.putExtra("url", url);
			activity.startActivity(intent);
		} else if (url.contains("bbs.gameportal.example")){
            // The last path segment (a trailing slash and the query left out) is the forum id; a
            // link without a numeric one opens like any other link.
            String id = Uri.parse(url).getLastPathSegment();
            Intent intent = new Intent(activity.self,  ForumListActivity.class);
            try {
                intent.putExtra("id", Integer.parseInt(id));
            } catch (NumberFormatException e) {
                ToastUtil.openUrl(activity.self, url);
                return true;
            }
            activity.startActivity(intent);
        } else {
            ToastUtil.openUrl(activity.self, url);
        }
		return true;
	}

}

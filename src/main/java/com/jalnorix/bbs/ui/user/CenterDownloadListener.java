/*
 * Catches download links from the center page's WebView and, rather than fetching the file here,
 * logs the URL and reports a WebDownload event that carries it as downloadUrl.
 */
package com.jalnorix.bbs.ui.user;

import android.webkit.DownloadListener;

import com.jalnorix.bbs.util.AppHelper;

import java.util.HashMap;
import java.util.Map;

class CenterDownloadListener implements DownloadListener
{
	private final CenterWebCenterActivity activity;

	CenterDownloadListener(CenterWebCenterActivity activity)
	{
		this.activity = activity;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		AppHelper.log("===========>监听到下载链接：" + url);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("downloadUrl", url);
		AppHelper.onEvent(this.activity.context, "com.jalnorix.bbs.action.WebDownload", params);
	}
}

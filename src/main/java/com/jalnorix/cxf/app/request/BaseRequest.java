package com.jalnorix.cxf.app.request;

import android.content.Context;
import android.os.Handler;

import com.jalnorix.bbs.app.AppConfig;
import com.jalnorix.bbs.app.AppSession;
import com.jalnorix.bbs.http.core.HttpTask;
import com.jalnorix.cxf.app.callback.ResultCallback;
import com.jalnorix.lib.util.BroadcastHelper;

public abstract class BaseRequest {

	protected Context context;
	protected final String logTag = "网络访问";
	protected String deviceKey;
	protected String appKey;

	public BaseRequest(Context context) {
		this.context = context;

		deviceKey = AppSession.deviceKey;
		appKey = AppSession.accessKey;
	}

	/**
	 * 将字符串中第一个 %s（或 %d）占位符替换为 value
	 */
	private String replacePlaceholder(String str, String value) {
		// Turning every %d into %s lets one search handle both placeholder kinds; numbers arrive
		// here already converted to strings by buildUrl.
		str = str.replace("%d", "%s");
		int idx = 0;
		if (str.indexOf("%s") != -1) {
			idx = str.indexOf("%s");
		} else {
			new Exception("字符串格式转换错误");

		}
		// Example: "/Post/%s?vt=%s" with value "7" gives "/Post/7?vt=%s", leaving the second
		// placeholder for the next call.
		String startStr = str.substring(0, idx);
		String endStr = str.substring(idx + 2, str.length());
		return startStr + value + endStr;
	}

	/**
	 * 
	 * @param url
	 *            访问网址
	 * @param param
	 *            依次填充到URL占位符中的内容
	 * @return 最终访问的网址
	 */
	public String buildUrl(String url, Object... param) {

		// Parameters are consumed left to right, each replacing the first placeholder still left,
		// so their order must match the template's.
		for (int i = 0; param != null && i < param.length; i++) {
			url = replacePlaceholder(url, "" + param[i]);
		}
		// Picks "?" or "&" so the key pair joins an existing query string or starts a new one.
		if (url.indexOf("?") == -1) {
			url += "?";
		} else {
			url += "&";
		}
		url += "dk=" + deviceKey + "&" + "ak=" + appKey;
		if (url.indexOf("http://") == -1) {
			url = AppConfig.baseUrl + url;
		}
		BroadcastHelper.log(logTag, "请求URL：" + url);
		return url;
	}

	/**
	 * 做网络访问操作的时候调用，在callback中实现了Listener监听器，用于监听网络访问的结果。在监听器的回调函数中进行相关的操作
	 * 
	 * @param task
	 *            用于执行网络访问的线程执行体
	 * @param callback
	 *            网络访问结束后的操作回调
	 */
	public void execute(HttpTask task, ResultCallback callback) {
		// CallbackHandler uses Handler's no-argument constructor, so it binds to the calling
		// thread's Looper; execute must run on a thread that has one, and the callback later runs
		// on that thread.
		Handler handler = new CallbackHandler(callback);
		Thread thread = new FetchThread(task, handler);
		thread.start();
	}
	
}

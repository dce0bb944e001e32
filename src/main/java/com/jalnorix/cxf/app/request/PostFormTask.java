/*
 * POSTs the given map as form data to the stored URL and returns the body as a string, or null
 * when no bytes come back. The body is logged first and decoded with the platform default charset.
 */
package com.jalnorix.cxf.app.request;

import com.jalnorix.bbs.http.core.HttpTask;
import com.jalnorix.lib.util.BroadcastHelper;
import com.jalnorix.lib.util.HttpHelper;

import java.util.Map;

class PostFormTask implements HttpTask {
	private final String url;
	private final Map params;

	PostFormTask(String url, Map params) {
		this.url = url;
		this.params = params;
	}

	@Override
	public Object call() {
		return post();
	}

	public String post() {
		HttpHelper http = new HttpHelper();
		byte[] bytes = http.post(url, params);
		if (bytes == null) {
			return null;
		}
		BroadcastHelper.log("网络访问", "请求结果：" + new String(bytes));
		return new String(bytes);
	}
}

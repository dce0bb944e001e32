/*
 * Sends a POST through HttpHelper to the stored URL and returns the body as a string. It returns
 * null when no bytes come back. The body is logged first and decoded with the platform default
 * charset.
 */
package com.jalnorix.cxf.app.request;

import com.jalnorix.bbs.http.core.HttpTask;
import com.jalnorix.lib.util.BroadcastHelper;
import com.jalnorix.lib.util.HttpHelper;

class GetRawTask implements HttpTask {
	private final String url;

	GetRawTask(String path) {
		url = path;
	}

	@Override
	public Object call() {
		return fetch();
	}

	public String fetch() {
		HttpHelper http = new HttpHelper(url);
		byte[] bytes = http.post();
		if (bytes == null) {
			return null;
		}
		BroadcastHelper.log("网络访问", "请求结果：" + new String(bytes));
		return new String(bytes);
	}
}

package com.jalnorix.cxf.app.request;

import com.jalnorix.bbs.http.core.HttpTask;
import com.jalnorix.lib.util.DebugLog;
import com.jalnorix.lib.util.HttpHelper;

class EmptyPostTask implements HttpTask {
	private final String url;

	EmptyPostTask(String path) {
		url = path;
	}

	@Override
	public Object call() {
		return fetch();
	}

	public String fetch() {
		HttpHelper http = new HttpHelper(url);
		// Sends a POST with no form parameters; a null response yields null.
		byte[] bytes = http.post();
		if (bytes == null) {
			return null;
		}
		DebugLog.log("网络访问", "请求结果：" + new String(bytes));
		return new String(bytes);
	}
}

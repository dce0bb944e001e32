package com.jalnorix.cxf.app.request;

import com.jalnorix.bbs.http.core.HttpTask;
import com.jalnorix.lib.util.DebugLog;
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
		HttpHelper sec = new HttpHelper(url);
		// Sends a POST with no form parameters; a null response yields null.
		byte[] bytes = sec.post();
		if (bytes == null) {
			return null;
		}
		DebugLog.log("网络访问", "请求结果：" + new String(bytes));
		return new String(bytes);
	}
}

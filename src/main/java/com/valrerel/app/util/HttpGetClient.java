/*
 * Subclasses HttpHelper to expose its GET response as getBytes.
 */
package com.valrerel.app.util;

import com.jalnorix.lib.util.HttpHelper;

/**
 * 简单的 http GET（HttpHelper），返回响应内容，失败时返回 null
 */
public class HttpGetClient extends HttpHelper {

	public HttpGetClient() {
	}

	public HttpGetClient(String url) {
		super(url);
	}

	public byte[] getBytes() {
		return get();
	}
}

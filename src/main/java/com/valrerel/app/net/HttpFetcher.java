package com.valrerel.app.net;

import android.content.Context;

/**
 * 获取一个 url 的内容（如图片数据），在后台线程中调用
 */
public class HttpFetcher extends UrlLoader {

	public HttpFetcher(Context context, String url) {
		super(context, url, null);
	}

	/**
	 * @return 响应内容，失败时返回 null
	 */
	public byte[] fetch() {
		return load();
	}
}

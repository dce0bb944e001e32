package com.valrerel.app.net;

import android.content.Context;

import com.valrerel.app.util.HttpClient2;

import java.io.IOException;

/**
 * 获取一个 url 的内容（如图片数据），在后台线程中调用
 */
public class HttpFetcher {

	private final String url;

	public HttpFetcher(Context context, String url) {
		this.url = url;
	}

	/**
	 * @return 响应内容，失败时返回 null
	 */
	public byte[] fetch() {
		try {
			return new HttpClient2(url).getBytes();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}

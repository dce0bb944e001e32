/*
 * Builds a GET url from a base url and query parameters once, at construction, and fetches it with
 * HttpGetClient on each load.
 */
package com.valrerel.app.net;

import android.content.Context;

import com.valrerel.app.util.HttpGetClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 带查询参数的 GET 请求，在后台线程中调用
 */
public class UrlLoader {

	private final String url;

	public UrlLoader(Context context, String url, Map<String, Object> params) {
		this.url = buildUrl(url, params);
	}

	/**
	 * @return 响应内容，失败时返回 null
	 */
	public byte[] load() {
		return new HttpGetClient(url).getBytes();
	}

	private static String buildUrl(String url, Map<String, Object> params) {
		if (params == null || params.isEmpty()) {
			return url;
		}
		StringBuilder sb = new StringBuilder(url);
		char sep = url.indexOf('?') >= 0 ? '&' : '?';
		try {
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				sb.append(sep).append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
				sep = '&';
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return sb.toString();
	}
}

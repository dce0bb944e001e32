package com.valrerel.app.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 简单的 http GET，返回响应内容
 */
public class HttpClient2 {

	private static final int CONNECT_TIMEOUT = 15000;
	private static final int READ_TIMEOUT = 20000;

	private String url;

	public HttpClient2() {
	}

	public HttpClient2(String url) {
		this.url = url;
	}

	public byte[] getBytes() throws IOException {
		return get(url);
	}

	/**
	 * GET 请求；连接失败或状态码不是 200 时抛出 IOException
	 */
	public byte[] get(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(CONNECT_TIMEOUT);
		conn.setReadTimeout(READ_TIMEOUT);
		try {
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + code + " " + url);
			}
			InputStream in = conn.getInputStream();
			try {
				return JsonUtils.readAll(in);
			} finally {
				in.close();
			}
		} finally {
			conn.disconnect();
		}
	}
}

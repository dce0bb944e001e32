package com.jalnorix.lib.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import com.valrerel.app.util.JsonUtils;

/**
 * Plain HTTP over HttpURLConnection. Every call blocks, so run it off the UI thread. It returns the
 * response body of a 2xx answer, or null on any failure (no network, timeout, error status).
 */
public class HttpHelper {

	private static final int CONNECT_TIMEOUT = 10000;
	private static final int READ_TIMEOUT = 20000;

	private String url;

	public HttpHelper() {
	}

	public HttpHelper(String url) {
		this.url = url;
	}

	public byte[] get() {
		return get(url);
	}

	public byte[] get(String url) {
		return request(url, "GET", null);
	}

	/**
	 * POST to the url given to the constructor, with an empty body.
	 */
	public byte[] post() {
		return request(url, "POST", new byte[0]);
	}

	/**
	 * POST params as form fields (UTF-8); null values are left out.
	 */
	public byte[] post(String url, Map params) {
		StringBuilder form = new StringBuilder();
		try {
			if (params != null) {
				for (Object o : params.entrySet()) {
					Map.Entry entry = (Map.Entry) o;
					if (entry.getKey() == null || entry.getValue() == null) {
						continue;
					}
					if (form.length() > 0) {
						form.append('&');
					}
					form.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"));
					form.append('=');
					form.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
				}
			}
			return request(url, "POST", form.toString().getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}

	private byte[] request(String address, String method, byte[] body) {
		if (address == null) {
			return null;
		}
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(encodeUrl(address)).openConnection();
			conn.setRequestMethod(method);
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setUseCaches(false);
			if (body != null) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				conn.setFixedLengthStreamingMode(body.length);
				OutputStream out = conn.getOutputStream();
				out.write(body);
				out.close();
			}
			int code = conn.getResponseCode();
			if (code < 200 || code >= 300) {
				BroadcastHelper.log("网络访问", method + " " + address + " 返回 " + code);
				return null;
			}
			InputStream in = conn.getInputStream();
			try {
				return JsonUtils.readAll(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			BroadcastHelper.log("网络访问", method + " " + address + " 失败：" + e);
			return null;
		} catch (IllegalArgumentException e) {
			// a malformed host or port in the url
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * Percent-encodes (UTF-8) what may not stand in a URL as it is, such as Chinese query values and
	 * spaces; characters that are already legal, '%' escapes included, stay as they are.
	 */
	static String encodeUrl(String url) throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder(url.length());
		for (int i = 0; i < url.length(); i++) {
			char c = url.charAt(i);
			if (c > 0x20 && c < 0x7f && c != '"' && c != '<' && c != '>' && c != '\\' && c != '^'
					&& c != '`' && c != '{' && c != '|' && c != '}') {
				sb.append(c);
			} else {
				int end = i + 1;
				if (Character.isHighSurrogate(c) && end < url.length()) {
					end++;
				}
				for (byte b : url.substring(i, end).getBytes("UTF-8")) {
					sb.append('%').append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xf, 16)))
							.append(Character.toUpperCase(Character.forDigit(b & 0xf, 16)));
				}
				i = end - 1;
			}
		}
		return sb.toString();
	}
}

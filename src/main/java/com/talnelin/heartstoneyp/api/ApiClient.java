package com.talnelin.heartstoneyp.api;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talnelin.heartstoneyp.session.SessionManager;
import com.valrerel.app.util.JsonUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.Map;

/**
 * HTTP calls of the player. Each call runs on its own thread; the callback hears the result on the
 * main thread. Cookies are kept in the SessionManager.
 */
public class ApiClient {

	private static final int TIMEOUT_MS = 15000;
	private static ApiClient instance;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static synchronized ApiClient getInstance() {
		if (instance == null) {
			instance = new ApiClient();
		}
		return instance;
	}

	/** Fills the URL's format specifiers with args; without args the URL is returned as it is. */
	public static String buildUrl(String url, Object[] args) {
		if (args == null || args.length == 0) {
			return url;
		}
		return String.format(Locale.US, url, args);
	}

	/** GETs url (the player passes no params); the body goes to callback.onSuccess. */
	public void get(final String url, Map<String, String> params, final RequestCallBack<String> callback) {
		new Thread("ApiClient") {
			@Override
			public void run() {
				try {
					final String body = fetch(url);
					deliver(callback, body, null);
				} catch (IOException e) {
					deliver(callback, null, e);
				}
			}
		}.start();
	}

	private void deliver(final RequestCallBack<String> callback, final String body, final IOException error) {
		if (callback == null) {
			return;
		}
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (error == null) {
					callback.onSuccess(body);
				} else {
					callback.onFailure(error, error.getMessage());
				}
			}
		});
	}

	private static String fetch(String url) throws IOException {
		URL target = new URL(url);
		HttpURLConnection connection = (HttpURLConnection) target.openConnection();
		try {
			connection.setConnectTimeout(TIMEOUT_MS);
			connection.setReadTimeout(TIMEOUT_MS);
			SessionManager session = SessionManager.getInstance();
			String cookie = session.getCookieHeader();
			if (cookie != null) {
				connection.setRequestProperty("Cookie", cookie);
			}
			int status = connection.getResponseCode();
			session.saveCookies(target.getHost(), connection.getHeaderFields().get("Set-Cookie"));
			if (status != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + status + " for " + url);
			}
			InputStream in = connection.getInputStream();
			String body = new String(JsonUtils.readAll(in), "UTF-8");
			in.close();
			return body;
		} finally {
			connection.disconnect();
		}
	}
}

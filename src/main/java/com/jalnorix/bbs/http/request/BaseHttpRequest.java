package com.jalnorix.bbs.http.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jalnorix.bbs.app.AppConfig;
import com.jalnorix.bbs.app.AppSession;
import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.core.HttpTask;
import com.jalnorix.lib.util.HttpHelper;
import com.jalnorix.lib.util.JsonCache;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Base of the forum server's requests. The network work runs on a thread of its own, and every
 * answer reaches its callback on the UI thread; a failed request hands the callback null.
 */
public class BaseHttpRequest {

	protected Context context;

	public BaseHttpRequest(Context context) {
		this.context = context;
	}

	/**
	 * Fills the path's placeholders with args, left to right ("/Post/%d?vt=%d" with 5 and 2 gives
	 * "/Post/5?vt=2"), adds the device key (dk) and access key (ak), and resolves a relative path
	 * against AppConfig.baseUrl.
	 */
	public String formatUrl(String path, Object... args) {
		String url = args.length > 0 ? String.format(Locale.US, path, args) : path;
		url += (url.indexOf('?') == -1 ? "?" : "&") + "dk=" + AppSession.deviceKey + "&ak=" + AppSession.accessKey;
		if (!url.startsWith("http://") && !url.startsWith("https://")) {
			String base = AppConfig.baseUrl;
			if (base.endsWith("/") && url.startsWith("/")) {
				url = url.substring(1);
			}
			url = base + url;
		}
		return url;
	}

	/**
	 * Gets url and hands the answer, parsed into cls, to callback.
	 */
	public <T> void load(final String url, final Class<T> cls, final ResponseCallback<T> callback) {
		new Thread() {
			@Override
			public void run() {
				deliver(callback, JsonCache.parse(new HttpHelper(url).get(), cls));
			}
		}.start();
	}

	/**
	 * @return the answer cached under cacheKey, or null; the server's answer, parsed into cls, then
	 *         reaches callback and becomes the new cache
	 */
	public <T> T loadWithCache(final String url, final String cacheKey, final Class<T> cls, final ResponseCallback<T> callback) {
		T cached = JsonCache.readCache(context, cacheKey, cls);
		new Thread() {
			@Override
			public void run() {
				byte[] bytes = new HttpHelper(url).get();
				T result = JsonCache.parse(bytes, cls);
				if (result != null) {
					JsonCache.saveCache(context, cacheKey, new String(bytes, Charset.forName("UTF-8")));
				}
				deliver(callback, result);
			}
		}.start();
		return cached;
	}

	/**
	 * Runs task and hands what its call() returns to callback.
	 */
	@SuppressWarnings("unchecked")
	public <T> void runTask(final HttpTask task, final ResponseCallback<T> callback) {
		new Thread() {
			@Override
			public void run() {
				deliver(callback, (T) task.call());
			}
		}.start();
	}

	private static <T> void deliver(final ResponseCallback<T> callback, final T result) {
		if (callback == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onResponse(result);
			}
		});
	}
}

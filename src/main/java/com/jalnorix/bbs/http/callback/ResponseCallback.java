package com.jalnorix.bbs.http.callback;

/**
 * Receives the answer of a request on the UI thread; null when the request failed.
 */
public interface ResponseCallback<T> {

	void onResponse(T response);
}

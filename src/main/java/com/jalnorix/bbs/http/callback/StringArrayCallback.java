package com.jalnorix.bbs.http.callback;

/**
 * Receives a list of strings on the UI thread, such as the files AppHelper.prepareImages made.
 */
public interface StringArrayCallback {

	void onResult(String[] result);
}

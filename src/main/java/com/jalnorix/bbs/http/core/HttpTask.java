package com.jalnorix.bbs.http.core;

/**
 * A blocking piece of network work; run off the UI thread. Returns the answer, or null on failure.
 */
public interface HttpTask {

	Object call();
}

/*
 * Declares the single callback through which a finished background request hands back its result
 * object.
 */
package com.jalnorix.cxf.app.callback;

/**
 * 网络请求结束后回调请求结果
 */
public interface ResultCallback {
	public abstract void onResult(Object result);
}

/*
 * Passes the object carried by each message straight to the callback, on the thread the handler is
 * bound to. A null callback simply drops the result, and the receiver casts the object itself.
 */
package com.jalnorix.cxf.app.request;

import android.os.Handler;
import android.os.Message;

import com.jalnorix.cxf.app.callback.ResultCallback;

/**
 * 将后台任务的结果通过 message 传回回调，由接收消息者进行转型
 */
class CallbackHandler extends Handler {
	private final ResultCallback callback;
	
	CallbackHandler(ResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		if (callback != null) {
			callback.onResult(message.obj);
		}
	}
}

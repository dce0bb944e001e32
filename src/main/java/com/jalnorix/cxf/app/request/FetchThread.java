/*
 * Runs an HttpTask's call on a new thread and posts whatever it returns, null included, as the obj
 * of a fresh message to the given handler. The result is therefore consumed on the handler's
 * thread, not on this one.
 */
package com.jalnorix.cxf.app.request;

import android.os.Handler;
import android.os.Message;

import com.jalnorix.bbs.http.core.HttpTask;

/**
 * 在后台线程执行请求，并通过 handler 发送结果
 */
class FetchThread extends Thread {
	private final HttpTask request;
	private final Handler handler;
	
	FetchThread(HttpTask request, Handler handler) {
		this.request = request;
		this.handler = handler;
	}

	@Override
	public void run() {
		Object data = request.call();
		Message message = new Message();
		message.obj = data;
		handler.sendMessage(message);
	}
}

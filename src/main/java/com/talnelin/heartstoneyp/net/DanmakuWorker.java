package com.talnelin.heartstoneyp.net;

import com.talnelin.heartstoneyp.bean.ReturnInfo;

import java.util.Map;

/** Sends bullet comments for one listener; once closed, answers still on their way are dropped. */
public class DanmakuWorker {

	private final DanmakuListener listener;
	private volatile boolean closed;

	public DanmakuWorker(DanmakuListener listener) {
		this.listener = listener;
	}

	/** Sends one comment on the calling thread and hands the answer to the listener. */
	public void send(String url, Map<String, String> params) {
		ReturnInfo info = MessageSender.postMessage(url, params);
		if (!closed) {
			listener.onResult(info);
		}
	}

	public void close() {
		closed = true;
	}
}

package com.talnelin.heartstoneyp.net;

import com.talnelin.heartstoneyp.bean.ReturnInfo;

/** Hears the bullet-comment server's answer to a sent comment. */
public interface DanmakuListener {

	void onResult(ReturnInfo info);
}

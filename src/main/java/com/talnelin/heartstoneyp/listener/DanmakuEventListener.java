package com.talnelin.heartstoneyp.listener;

import com.talnelin.heartstoneyp.bean.ReturnInfo;

/** What the bullet-comment view tells its player. */
public interface DanmakuEventListener {

	/** The server answered a sent comment (an empty ReturnInfo when it did not answer). */
	void onDanmakuSent(ReturnInfo info);
}

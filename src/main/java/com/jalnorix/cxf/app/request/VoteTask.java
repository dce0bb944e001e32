package com.jalnorix.cxf.app.request;

import com.jalnorix.bbs.http.core.HttpTask;
import com.jalnorix.lib.util.DebugLog;
import com.jalnorix.lib.util.HttpHelper;

class VoteTask implements HttpTask {
	private final int postId;
	private final int voteType;
	final NewFanRepository owner;

	VoteTask(NewFanRepository owner, int post_id,int vote_type){
		this.owner = owner;
		postId = post_id;
		voteType = vote_type;
	}

	@Override
	public Object call() {
		return fetchVote();
	}

	public String fetchVote(){
		// The URL is formatted on the worker thread through the owning repository; the vote is
		// sent as a POST.
		String path = owner.formatUrl("/Post/%d?vt=%d",postId,voteType);
		HttpHelper sec = new HttpHelper(path);
		byte[] bytes = sec.post();
		if (bytes == null) {
			return null;
		}
		DebugLog.log("网络访问", "请求结果：" + new String(bytes));
		return new String(bytes);
	}
}

/*
 * Posts a vote for one post and returns the body as a string, or null when no bytes come back. The
 * URL is built at call time through the owning repository's formatUrl.
 */
package com.jalnorix.cxf.app.request;

import com.jalnorix.bbs.http.core.HttpTask;
import com.jalnorix.lib.util.BroadcastHelper;
import com.jalnorix.lib.util.HttpHelper;

class VoteTask implements HttpTask {
	private final int postId;
	private final int voteType;
	final NewFanRepository owner;

	VoteTask(NewFanRepository owner, int postId,int voteType){
		this.owner = owner;
		this.postId = postId;
		this.voteType = voteType;
	}

	@Override
	public Object call() {
		return fetchVote();
	}

	public String fetchVote(){
		// postId fills the path segment and voteType fills vt, in that order.
		String path = owner.formatUrl("/Post/%d?vt=%d",postId,voteType);
		HttpHelper http = new HttpHelper(path);
		byte[] bytes = http.post();
		if (bytes == null) {
			return null;
		}
		BroadcastHelper.log("网络访问", "请求结果：" + new String(bytes));
		return new String(bytes);
	}
}

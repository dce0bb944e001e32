package com.jalnorix.bbs.http.response;

import com.jalnorix.bbs.db.entity.Replay;

import java.util.List;

/**
 * A page of replies, newest floor first: {"List":[…]}.
 */
public class CommentListResponse {
	public List<Replay> List;
}

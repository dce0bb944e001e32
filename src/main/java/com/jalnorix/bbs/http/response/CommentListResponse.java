package com.jalnorix.bbs.http.response;

import com.jalnorix.bbs.db.entity.Reply;

import java.util.List;

/**
 * A page of replies, newest floor first: {"List":[…]}.
 */
public class CommentListResponse {
	public List<Reply> List;
}

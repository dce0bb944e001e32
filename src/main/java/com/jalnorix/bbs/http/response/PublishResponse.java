package com.jalnorix.bbs.http.response;

import com.jalnorix.bbs.db.entity.Article;

/**
 * Reply to publishing a post: Ok, or the server's Reason; Result is the new post.
 */
public class PublishResponse {
	public boolean Ok;
	public String Reason;
	public Article Result;
}

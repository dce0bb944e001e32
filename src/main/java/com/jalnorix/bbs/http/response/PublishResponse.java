package com.jalnorix.bbs.http.response;

/**
 * Reply to publishing a post: Ok, or the server's Reason.
 */
public class PublishResponse {
	public boolean Ok;
	public String Reason;
}

package com.jalnorix.bbs.http.response;

import com.jalnorix.bbs.db.entity.Message;

import java.util.List;

/**
 * Reply of the message calls: a page of notices (with UnreadCount), a conversation, the number
 * marked read (Count) or the private message just sent (Result).
 */
public class MessageResponse {
	public String Reason;
	public int Count;
	public int UnreadCount;
	public List<Message> List;
	public Message Result;
}

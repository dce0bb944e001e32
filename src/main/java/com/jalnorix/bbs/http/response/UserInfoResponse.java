package com.jalnorix.bbs.http.response;

import com.jalnorix.bbs.db.entity.User;

/**
 * A user's profile; for the signed-in user also the check-in and unread state. Also the
 * reply to a check-in, where ResultCode 0 means success.
 */
public class UserInfoResponse extends User {
	public int ResultCode;
	public int UserId;
	public String Level;
	/** 1 male, otherwise female. */
	public int Gender;
	public int Point;
	public double Gold;
	public boolean HasCheckin;
	public int UnreadPrivateMessageCount;
	public int UnreadSystemMessageCount;
}

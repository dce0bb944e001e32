package com.jalnorix.bbs.http.response;

import com.jalnorix.bbs.db.entity.UserStatus;

/**
 * Reply to a check-in or reside request; Result is the user's new standing in the board.
 */
public class JoinClockResponse {
	public boolean Ok;
	public UserStatus Result;
}

package com.jalnorix.bbs.http.response;

/**
 * Reply to a sign-in or a registration: the key later calls carry and the user, or Ok false and
 * the server's Reason.
 */
public class LoginResponse {
	public boolean Ok;
	public String Reason;
	public String AccessKey;
	public UserInfoResponse Result;
}

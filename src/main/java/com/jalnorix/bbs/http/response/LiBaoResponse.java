package com.jalnorix.bbs.http.response;

/**
 * A gift pack (礼包) with the user's code, "" when none is claimed yet; also the reply to a
 * claim: Ok and Result (the code), or Reason.
 */
public class LiBaoResponse {
	public String Name;
	/** Image url. */
	public String Image;
	public String Description;
	public int Total;
	public int Remain;
	public String Code;
	public boolean Ok;
	public String Reason;
	public String Result;
}

package com.jalnorix.cxf.app.entity;

/**
 * One hobby group (a forum board).
 */
public class HobbyGroup {
	public int Id;
	public String Name;
	public String Image;
	public int ResidentCount;
	public int Heat;
}

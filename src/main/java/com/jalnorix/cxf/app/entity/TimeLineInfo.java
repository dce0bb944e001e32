package com.jalnorix.cxf.app.entity;

/**
 * One series on the weekly timetable.
 */
public class TimeLineInfo {
	public String name;
	public String image;
	/** Detail url of the series. */
	public String url;
	/** Board id, as text. */
	public String bbs_id;
}

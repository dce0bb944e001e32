package com.jalnorix.cxf.app.entity;

/**
 * One series of the new-fan list; also the item kept in favorite_xinfan.xml.
 */
public class NewFan {
	public String title;
	public String img;
	public int bbsid;
	public String url;
	/** Number of videos, PV items included. */
	public int video;
	public String video_info;
}

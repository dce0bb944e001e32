package com.jalnorix.bbs.db.entity;

/**
 * One banner slide. Sub and Type tell what a tap opens; Id or Url tells which one.
 */
public class TopicSlider {
	public String Title;
	/** Image url of the slide. */
	public String Slider;
	public String Sub;
	public String Type;
	public String Id;
	public String Url;
}

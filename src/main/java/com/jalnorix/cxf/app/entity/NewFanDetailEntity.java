package com.jalnorix.cxf.app.entity;

import java.util.List;

/**
 * Detail of one series, read from the list item's url.
 */
public class NewFanDetailEntity {
	public String desc;
	public String[] cast;
	public String type;
	public String start_time;
	public String thumb;
	public float stars;
	public int stars_count;
	public List<NewFanVideo> videos;
	/** Sort labels; each video's type is one of them. */
	public String[] sort;
	public String share_url;

	/**
	 * One episode (or PV) of the series.
	 */
	public static class NewFanVideo {
		public String jishu;
		public String type;
		public String vid;
		public String vsite;
		/** Source url of the video. */
		public String sr;
	}
}

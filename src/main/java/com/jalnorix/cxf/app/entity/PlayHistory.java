package com.jalnorix.cxf.app.entity;

/**
 * One entry of play_history.xml: the last episode played of a series.
 */
public class PlayHistory {
	/** Video id of the episode. */
	private String id;
	private String url;
	private String img_url;
	private String title;
	/** Episode name ("jishu") played last. */
	private String look;
	private int bbsid;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImg_url() {
		return img_url;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLook() {
		return look;
	}

	public void setLook(String look) {
		this.look = look;
	}

	public int getBbsid() {
		return bbsid;
	}

	public void setBbsid(int bbsid) {
		this.bbsid = bbsid;
	}
}

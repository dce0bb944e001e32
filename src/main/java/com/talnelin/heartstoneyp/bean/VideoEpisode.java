package com.talnelin.heartstoneyp.bean;

/**
 * One episode to play: its id, the source's video id, the hosting site and a name.
 */
public class VideoEpisode {
	private String id;
	private String source_id;
	private String site;
	private String name;

	public void setId(String id) {
		this.id = id;
	}

	public void setSource_id(String source_id) {
		this.source_id = source_id;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setName(String name) {
		this.name = name;
	}
}

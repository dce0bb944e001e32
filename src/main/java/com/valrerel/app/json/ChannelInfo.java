package com.valrerel.app.json;

/**
 * An article channel: its id, names and list url.
 */
public class ChannelInfo {
	public int id;
	public String name;
	public String title;
	public String url;
}

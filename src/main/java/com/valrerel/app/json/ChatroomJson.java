package com.valrerel.app.json;

import java.util.List;

/**
 * The chat room list and what the room offers: {"Data":[…], searchBaseUrl, channels, colors, families}.
 */
public class ChatroomJson {
	public List<ChatroomInfo> Data;
	public String searchBaseUrl;
	public List<ChannelInfo> channels;
	public List<ColorInfo> colors;
	public List<FamilyInfo> families;
}

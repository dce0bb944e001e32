package com.valrerel.app.json;

import java.util.List;

/**
 * The chat room list: {"Data":[…]}.
 */
public class ChatroomJson {
	public List<ChatroomInfo> Data;
}

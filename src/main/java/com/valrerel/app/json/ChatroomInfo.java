package com.valrerel.app.json;

/**
 * A chat room: its id (also its push group) and name.
 */
public class ChatroomInfo {
	public int ID;
	public String Name;
}

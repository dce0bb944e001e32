/*
 * Builds the chatroom manager off the main thread and copies its settings and its first listed
 * room into the shared app object. The room ID and title are set only when a room exists, and the
 * push binding runs after the ID is stored.
 */
package com.valrerel.app;

import com.valrerel.app.manager.ChatroomManager;
import com.valrerel.app.json.ChatroomJson;
import com.valrerel.app.receiver.GexinSdkMsgReceiver;

class ChatroomLoadThread extends Thread {

	final MainApp app;

	ChatroomLoadThread(MainApp app) {
		this.app = app;
	}

	@Override
	public void run() {
		app.chatroomManager = new ChatroomManager(MainApp.instance);

		// 聊天室的频道、颜色、家族与搜索地址
		ChatroomJson data = app.chatroomManager.getData();
		if (data != null) {
			// Each list is copied only when present, so a missing one keeps the app's earlier
			// value, but searchBaseUrl is overwritten even with null.
			if (data.channels != null) app.channels = data.channels;
			if (data.colors != null) app.colors = data.colors;
			if (data.families != null) app.families = data.families;
			app.searchBaseUrl = data.searchBaseUrl;
		}

		// 加载聊天室信息
		if (app.chatroomManager.getRooms() != null && app.chatroomManager.getRooms().size() > 0) {
			app.chatroomInfo = app.chatroomManager.getRooms().get(0);
		}

		if (app.chatroomInfo != null) {
			// The room ID is also used to bind push.
			app.chatroomId = app.chatroomInfo.ID;
			app.chatroomTitle = app.chatroomInfo.Name + "聊天室";

			// 绑定群推送ID
			GexinSdkMsgReceiver.bindChatroom(MainApp.instance, app.chatroomId);
		}
	}
}

package com.valrerel.app;

import com.valrerel.app.manager.ChatroomManager;
import com.valrerel.app.json.ChatroomInfo;
import com.valrerel.app.json.ChatroomJson;
import com.valrerel.app.receiver.GexinSdkMsgReceiver;

class ChatroomLoadThread extends Thread {

	final MainApp app;

	ChatroomLoadThread(MainApp app) {
		this.app = app;
	}

	@Override
	public void run() {
		// Runs off the main thread; only the first stored room is used.
		app.dataStore = new ChatroomManager(MainApp.instance);

		// 聊天室的频道、颜色、家族与搜索地址
		ChatroomJson data = app.dataStore.getData();
		if (data != null) {
			if (data.channels != null) app.channels = data.channels;
			if (data.colors != null) app.colors = data.colors;
			if (data.families != null) app.families = data.families;
			app.searchBaseUrl = data.searchBaseUrl;
		}

		// 加载聊天室信息
		if (app.dataStore.getRooms() != null && app.dataStore.getRooms().size() > 0) {
			app.chatroomInfo = (ChatroomInfo) app.dataStore.getRooms().get(0);
		}

		// If no room is stored, chatroomInfo keeps whatever value it had before.
		if (app.chatroomInfo != null) {
			// retryCount holds the room ID, which is also used to bind push.
			app.retryCount = app.chatroomInfo.ID;
			app.pendingUrl = app.chatroomInfo.Name + "聊天室";

			// 绑定群推送ID
			GexinSdkMsgReceiver.bindChatroom(MainApp.instance, app.retryCount);
		}
	}
}

package com.valrerel.app;

import com.valrerel.app.manager.ChatroomManager;
import com.valrerel.app.json.ChatroomInfo;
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

/*
 * Saves the bound chat room id, as text, under push_chatroom_id in AppConfig.
 */
package com.valrerel.app.receiver;

import android.content.Context;

import com.valrerel.app.util.AppConfig;

/**
 * 群推送：推送按聊天室分组，绑定的聊天室 ID 即本机接收推送的分组标签
 */
public class GexinSdkMsgReceiver {

	public static void bindChatroom(Context context, int roomId) {
		AppConfig.getInstance().putString("push_chatroom_id", String.valueOf(roomId));
	}
}

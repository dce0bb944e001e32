/*
 * Checks what MainApp's start leaves behind and how a second start behaves. roomBound waits until
 * the saved push_chatroom_id setting is non-empty, which shows that the chat-room thread has
 * finished. restart clears that setting and the room, then calls onCreate again on the same
 * instance, so later waits see only the new start's result. The cases cover start-up values, the
 * lists filled from a fresh fetch with its cache file, and a second start that reads a rewritten
 * cache.
 */
package com.valrerel.app;

import static com.jalnorix.cxf.app.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalnorix.bbs.app.AppSession;
import com.jalnorix.cxf.app.AppTestSupport;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valrerel.app.util.AppConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** The MainApp that Robolectric starts from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class MainAppTest {

	@BeforeClass
	public static void server() {
		AppTestSupport.start();
	}

	/** Waits until the chat-room thread of the last start has bound its room. */
	private static MainApp roomBound() {
		MainApp app = MainApp.getInstance();
		assertTrue(waitFor(() -> !AppConfig.getInstance().getString("push_chatroom_id", "").isEmpty(), 10000));
		return app;
	}

	/** The next start of the app: MainApp.onCreate again, on what the last one left behind. */
	private static MainApp restart(MainApp app) {
		// The wait for the previous start comes first. Otherwise its thread could write the
		// setting after the clear and satisfy the next wait too early.
		roomBound();
		app.chatroomInfo = null;
		AppConfig.getInstance().putString("push_chatroom_id", "");
		// Calling onCreate directly reruns start-up on the existing application object. No new
		// instance is made.
		app.onCreate();
		return app;
	}

	@Test
	public void startSetsTheDeviceIdAndReadsTheChannelAndTheSavedKeyAndStartsTheImageLoader() {
		MainApp app = MainApp.getInstance();
		assertFalse(MainApp.deviceId.isEmpty());
		assertEquals(MainApp.deviceId, AppSession.deviceKey);
		assertEquals("default", MainApp.channel);
		assertTrue(ImageLoader.getInstance().isInited());
		// commit() writes synchronously, so the key is stored before the restart reads it.
		app.getSharedPreferences("AccessKey", 0).edit().putString("AccessKey", "key-of-the-last-sign-in").commit();
		restart(app);
		assertEquals("key-of-the-last-sign-in", app.accountManager.account.AccessKey);
	}

	@Test
	public void chatRoomIsFetchedWithoutCacheAndFillsTheAppsLists() {
		MainApp app = roomBound();
		assertEquals("1", AppConfig.getInstance().getString("push_chatroom_id", ""));
		assertEquals("动漫", app.chatroomInfo.Name);
		assertEquals(1, app.chatroomId);
		assertEquals("动漫聊天室", app.chatroomTitle);
		assertEquals("资讯", app.channels.get(0).name);
		assertEquals(2, app.channels.size());
		assertEquals(4, app.colors.size());
		assertEquals(3, app.families.size());
		assertEquals("推荐家族", app.families.get(0).title);
		assertTrue(app.searchBaseUrl.contains("a=search"));
		// The fetched data is also written to this file, which the next start reads.
		assertTrue(new File(app.getFilesDir(), "chatroom_list.xml").isFile());
	}

	@Test
	public void nextStartReadsTheCachedChatRoom() throws Exception {
		MainApp app = roomBound();
		FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "chatroom_list.xml"));
		// Only the fields that the assertions read are written. Room id 7 must come back as the
		// setting's text "7".
		out.write("{\"Data\":[{\"ID\":7,\"Name\":\"缓存\"}],\"families\":[{\"title\":\"缓存家族\"}]}".getBytes("UTF-8"));
		out.close();
		restart(app);
		// restart only triggers the start, so this waits for its thread to bind the cached room.
		roomBound();
		assertEquals("缓存", app.chatroomInfo.Name);
		assertEquals("7", AppConfig.getInstance().getString("push_chatroom_id", ""));
		assertEquals("缓存家族", app.families.get(0).title);
	}
}

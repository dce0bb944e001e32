/*
 * Serves stored rooms, channels, colours and families with a search address for talkroom paths,
 * and stores and lists bullet comments for each video sorted by time.
 */
package stub.server;

import com.google.gson.JsonObject;
import stub.server.StubServer.Req;
import stub.server.StubServer.Res;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Part of the stand-in for the app's backend hosts. The chat-room service (rooms, channels, colours, families) and the bullet comments stored per video. */
final class Chatroom {
	private Chatroom() {
	}

	static Res rooms(Store s, Req r) {
		if (!r.seg(1).equals("talkroom")) return null;
		return Res.json(Json.obj("Data", s.arr("rooms"), "searchBaseUrl", News.API + "?c=Nzs&a=search",
				"channels", s.arr("channels"), "colors", s.arr("colors"), "families", s.arr("families")));
	}

	/** /api/get_msg?video_id= lists a video's bullet comments by time; /api/post_msg?msg=&time=&video_id= adds one. */
	static Res danmaku(Store s, Req r) {
		String video = r.param("video_id");
		if (r.path.startsWith("/api/post_msg")) {
			if (video.isEmpty() || r.param("msg").isEmpty()) return Res.json(Json.obj("retn", 1, "desc", "弹幕内容不能为空"));
			int user = s.userId(r);
			s.arr("danmaku").add(Json.obj("video_id", video, "time", r.param("time").matches("\\d+(\\.\\d+)?") ? r.param("time") : "0",
					"color", r.param("color").isEmpty() ? "16777215" : r.param("color"), "mode", r.param("mode").isEmpty() ? "1" : r.param("mode"),
					"size", r.param("size").isEmpty() ? "25" : r.param("size"), "content", r.param("msg"),
					"user_id", user == 0 ? "guest" : String.valueOf(user), "create_time", String.valueOf(Store.now())));
			return Res.json(Json.obj("retn", 0, "desc", "发送成功"));
		}
		List<JsonObject> msgs = new ArrayList<>();
		for (JsonObject m : s.list("danmaku")) if (Json.getString(m, "video_id").equals(video)) msgs.add(m);
		msgs.sort(Comparator.comparingDouble(m -> Double.parseDouble(Json.getString(m, "time"))));
		return Res.json(Json.obj("retn", 0, "desc", "", "result", Json.obj("msgs", msgs)));
	}
}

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
		return Res.json(J.obj("Data", s.arr("rooms"), "searchBaseUrl", News.API + "?c=Nzs&a=search",
				"channels", s.arr("channels"), "colors", s.arr("colors"), "families", s.arr("families")));
	}

	/** /api/get_msg?video_id= lists a video's bullet comments by time; /api/post_msg?msg=&time=&video_id= adds one. */
	static Res danmaku(Store s, Req r) {
		String video = r.p("video_id");
		if (r.path.startsWith("/api/post_msg")) {
			if (video.isEmpty() || r.p("msg").isEmpty()) return Res.json(J.obj("retn", 1, "desc", "弹幕内容不能为空"));
			int user = s.userId(r);
			s.arr("danmaku").add(J.obj("video_id", video, "time", r.p("time").matches("\\d+(\\.\\d+)?") ? r.p("time") : "0",
					"color", r.p("color").isEmpty() ? "16777215" : r.p("color"), "mode", r.p("mode").isEmpty() ? "1" : r.p("mode"),
					"size", r.p("size").isEmpty() ? "25" : r.p("size"), "content", r.p("msg"),
					"user_id", user == 0 ? "guest" : String.valueOf(user), "create_time", String.valueOf(Store.now())));
			return Res.json(J.obj("retn", 0, "desc", "发送成功"));
		}
		List<JsonObject> msgs = new ArrayList<>();
		for (JsonObject m : s.list("danmaku")) if (J.s(m, "video_id").equals(video)) msgs.add(m);
		msgs.sort(Comparator.comparingDouble(m -> Double.parseDouble(J.s(m, "time"))));
		return Res.json(J.obj("retn", 0, "desc", "", "result", J.obj("msgs", msgs)));
	}
}

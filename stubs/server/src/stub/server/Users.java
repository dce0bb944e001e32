package stub.server;

import com.google.gson.JsonObject;
import stub.server.StubServer.Req;
import stub.server.StubServer.Res;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Part of the stand-in for the app's backend hosts. Accounts: sign-in and keys, profiles, daily check-in, messages, a user's posts and boards, people nearby. */
final class Users {
	private Users() {
	}

	static Res handle(Store s, Req r) {
		JsonObject me = s.user(r);
		if (r.seg(0).equals("message")) return me == null ? Res.refuse() : messages(s, me, r);
		if (r.seg(0).equals("privatemessage")) return me == null ? Res.refuse() : privateMessages(s, me, r);
		switch (r.seg(1)) {
			case "login": return login(s, r);
			case "register": return register(s, r);
			case "logout":
				s.keys.remove(r.key());
				return Res.ok("ResultCode", 0);
			case "center": return Res.html(center(s, r.intParam("user", 0) > 0 ? s.user(r.intParam("user", 0)) : me));
			case "checkin":
				if (me == null) return Res.refuse();
				return checkin(s, me);
			case "me":
				if (me == null) return Res.refuse();
				if (r.seg(2).isEmpty()) return r.post() ? edit(s, me, r) : Res.json(info(s, me));
				// /User/Me/Topics|Replies|Forums: the signed-in user's lists, as for an id below
			default:
				JsonObject u = r.seg(1).equals("me") ? me : s.user(r.segInt(1));
				if (u == null) return Res.fail("用户不存在");
				return r.seg(2).isEmpty() ? Res.json(info(s, u)) : Res.json(Json.obj("List", Store.page(lists(s, Json.getInt(u, "Id"), r.seg(2)), r.intParam("page", 0), r.intParam("count", 20))));
		}
	}

	static JsonObject info(Store s, JsonObject u) {
		int id = Json.getInt(u, "Id"), point = Json.getInt(u, "Point"), system = 0, direct = 0;
		for (JsonObject m : s.list("messages")) if (Json.getInt(m, "UserId") == id && !Json.getBoolean(m, "Read")) system++;
		for (JsonObject m : s.list("privateMessages")) if (Json.getInt(m, "To") == id && !Json.getBoolean(m, "Read")) direct++;
		return Json.obj("ResultCode", 0, "Id", id, "UserId", id, "UserName", Json.getString(u, "UserName"), "Nickname", Json.getString(u, "Nickname"),
				"Level", String.valueOf(1 + point / 50), "Point", point, "Gold", Json.getDouble(u, "Gold"), "Gender", Json.getInt(u, "Gender"),
				"Avatar", Store.avatar(u), "Signature", Json.getString(u, "Signature"), "HasCheckin", Store.today().equals(Json.getString(u, "LastCheckin")),
				"UnreadPrivateMessageCount", direct, "UnreadSystemMessageCount", system);
	}

	private static Res signedIn(Store s, JsonObject u) {
		return Res.ok("AccessKey", s.signIn(u), "Result", info(s, u));
	}

	private static Res login(Store s, Req r) {
		for (JsonObject u : s.list("users")) {
			if (Json.getString(u, "UserName").equals(r.param("UserName"))) return Json.getString(u, "Password").equals(r.param("Password")) ? signedIn(s, u) : Res.fail("密码错误");
		}
		return Res.fail("用户不存在");
	}

	private static Res register(Store s, Req r) {
		if (r.param("UserName").isEmpty()) return Res.fail("请输入用户名");
		if (r.param("Password").length() < 6) return Res.fail("密码至少6位");
		for (JsonObject u : s.list("users")) if (Json.getString(u, "UserName").equals(r.param("UserName"))) return Res.fail("用户名已存在");
		JsonObject u = Json.obj("Id", s.newId(), "UserName", r.param("UserName"), "Password", r.param("Password"),
				"Nickname", r.param("UserName"), "Gender", 0, "Point", 0, "Gold", 0);
		s.arr("users").add(u);
		return signedIn(s, u);
	}

	private static Res edit(Store s, JsonObject me, Req r) {
		if (!r.param("Nickname").isEmpty()) me.addProperty("Nickname", r.param("Nickname"));
		if (!r.param("Gender").isEmpty()) me.addProperty("Gender", r.intParam("Gender", 0));
		JsonObject out = info(s, me);
		out.addProperty("Ok", true);
		return Res.json(out);
	}

	/** Once a day, +10 points. */
	private static Res checkin(Store s, JsonObject me) {
		boolean first = !Store.today().equals(Json.getString(me, "LastCheckin"));
		if (first) {
			me.addProperty("Point", Json.getInt(me, "Point") + 10);
			me.addProperty("LastCheckin", Store.today());
		}
		JsonObject out = info(s, me);
		out.addProperty("ResultCode", first ? 0 : 1);
		out.addProperty("Message", first ? "签到成功" : "今天已经签到过了");
		return Res.json(out);
	}

	/** topics: the user's posts; replies: the posts the user replied to; forums: the boards the user resides in. */
	private static List<JsonObject> lists(Store s, int user, String which) {
		List<JsonObject> out = new ArrayList<>();
		if (which.equals("forums")) {
			for (JsonObject m : s.list("members")) {
				JsonObject f = s.find("forums", "Id", Json.getInt(m, "f"));
				if (Json.getInt(m, "u") == user && f != null) out.add(Forum.info(s, f, user));
			}
			return out;
		}
		List<JsonObject> topics = new ArrayList<>();
		for (JsonObject t : Forum.newest(s.list("topics"))) {
			if (which.equals("topics") ? Json.getInt(t, "UserId") == user : hasReplied(s, Json.getInt(t, "Id"), user)) topics.add(t);
		}
		return Forum.views(s, topics);
	}

	private static boolean hasReplied(Store s, int topic, int user) {
		for (JsonObject p : Forum.replies(s, topic)) if (Json.getInt(p, "UserId") == user) return true;
		return false;
	}

	private static String center(Store s, JsonObject u) {
		if (u == null) return "<html><body><p>请先登录</p></body></html>";
		JsonObject profile = info(s, u);
		return "<html><head><meta charset=\"utf-8\"/><title>个人中心</title></head><body><img src=\"" + Json.getString(profile, "Avatar") + "\"/><h1>"
				+ Json.getString(profile, "Nickname") + "</h1><p>Lv" + Json.getString(profile, "Level") + " 积分：" + Json.getInt(profile, "Point") + " 金币：" + Json.getDouble(profile, "Gold")
				+ "</p><p><a href=\"" + Store.MEDIA + "app/client.apk\">下载客户端</a></p></body></html>";
	}

	/** GET: the signed-in user's notices, newest first; POST /Message/Read: marks them read. */
	private static Res messages(Store s, JsonObject me, Req r) {
		int id = Json.getInt(me, "Id"), read = 0, unread = 0;
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject m : s.list("messages")) {
			if (Json.getInt(m, "UserId") != id) continue;
			if (r.post() && r.seg(1).equals("read") && !Json.getBoolean(m, "Read")) {
				m.addProperty("Read", true);
				read++;
			}
			if (!Json.getBoolean(m, "Read")) unread++;
			out.add(0, Json.obj("Id", Json.getInt(m, "Id"), "Title", Json.getString(m, "Title"), "Body", Json.getString(m, "Body"),
					"CreateTime", Store.date(Json.getLong(m, "Time")), "IsRead", Json.getBoolean(m, "Read")));
		}
		if (r.seg(1).equals("read")) return Res.ok("Count", read);
		return Res.json(Json.obj("List", Store.page(out, r.intParam("page", 0), r.intParam("count", 20)), "UnreadCount", unread));
	}

	/** /PrivateMessage/ID: the conversation (read on GET, Body= sends on POST). */
	private static Res privateMessages(Store s, JsonObject me, Req r) {
		int id = Json.getInt(me, "Id"), other = r.segInt(1);
		if (s.user(other) == null) return Res.fail("用户不存在");
		if (r.post()) {
			if (r.param("Body").isEmpty()) return Res.fail("请输入内容");
			JsonObject m = Json.obj("Id", s.newId(), "From", id, "To", other, "Body", r.param("Body"), "Time", Store.now(), "Read", false);
			s.arr("privateMessages").add(m);
			return Res.ok("Result", pm(s, m, id));
		}
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject m : s.list("privateMessages")) {
			boolean mine = Json.getInt(m, "From") == id && Json.getInt(m, "To") == other;
			if (!mine && !(Json.getInt(m, "From") == other && Json.getInt(m, "To") == id)) continue;
			if (!mine) m.addProperty("Read", true);
			out.add(pm(s, m, id));
		}
		return Res.json(Json.obj("List", out));
	}

	private static JsonObject pm(Store s, JsonObject m, int me) {
		return Json.obj("Id", Json.getInt(m, "Id"), "Body", Json.getString(m, "Body"), "CreateTime", Store.date(Json.getLong(m, "Time")),
				"IsMine", Json.getInt(m, "From") == me, "Sender", s.author(Json.getInt(m, "From")));
	}

	/** /api/Location/DEVICE/KEY?lng=&lat=: stores the caller's position, answers the other users nearest first. */
	static Res near(Store s, Req r) {
		Integer id = r.segs.length > 3 ? s.keys.get(r.segs[3]) : null;
		if (id == null) return Res.refuse();
		JsonObject me = s.user(id);
		double lat, lng;
		try {
			lat = Double.parseDouble(r.param("lat"));
			lng = Double.parseDouble(r.param("lng"));
		} catch (NumberFormatException e) {
			return Res.fail("位置不正确");
		}
		// The location SDK reports a failed fix as 4.9E-324 for both coordinates.
		if (lat == Double.MIN_VALUE && lng == Double.MIN_VALUE) return Res.fail("定位失败");
		me.addProperty("Lat", lat);
		me.addProperty("Lng", lng);
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject u : s.list("users")) {
			if (u == me || !u.has("Lat")) continue;
			out.add(Json.obj("UserId", Json.getInt(u, "Id"), "Nickname", Json.getString(u, "Nickname"), "Avatar", Store.avatar(u),
					"Meter", metres(lat, lng, Json.getDouble(u, "Lat"), Json.getDouble(u, "Lng")), "Lat", Json.getDouble(u, "Lat"), "Lng", Json.getDouble(u, "Lng"),
					"UserDetailUrl", "http://acg.gamesite.example/User/Center?user=" + Json.getInt(u, "Id")));
		}
		out.sort(Comparator.comparingInt(u -> Json.getInt(u, "Meter")));
		return Res.json(out);
	}

	/** Great-circle distance in whole metres. */
	static int metres(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
		double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
		return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
	}
}

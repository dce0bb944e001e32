/*
 * Answers the forum's HTTP paths from the in-memory Store: handle picks a branch by the first path
 * segment and reads the id from the second, and paths it does not know give null. The branches
 * read and change the Store's shared lists (forums, members, topics, replies, ratings, libao
 * packs), and view and replyView shape these rows into the JSON the screens read. A user id of 0
 * from s.userId stands for a signed-out request: residing, checking in, publishing, rating,
 * replying, voting and claiming a pack are refused for it. Opening a single topic raises its view
 * count by one before it is returned.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stub.server.StubServer.Req;
import stub.server.StubServer.Res;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the stand-in for the app's backend hosts.
 * The forum API on acg.gamesite.example: hobby groups and boards, residing and checking in, topics
 * (forum posts and the series' comment threads share one id space), replies and their votes,
 * ratings, publishing, banners and gift packs.
 */
final class Forum {
	private Forum() {
	}

	static Res handle(Store s, Req r) {
		int id = r.segInt(1);
		switch (r.seg(0)) {
			case "forum":
				if (id < 0) return groups(s, r);
				JsonObject f = s.find("forums", "Id", id);
				if (f == null) return Res.fail("版块不存在");
				switch (r.seg(2)) {
					case "": return Res.json(info(s, f, s.userId(r)));
					case "userstatus": return Res.json(status(s, id, s.userId(r)));
					case "clock": return clock(s, id, r);
					default: return null;
				}
			case "topic":
				if (id < 0) return r.post() ? publish(s, r) : Res.json(Json.obj("List", topics(s, r)));
				if (!r.param("star").isEmpty()) return star(s, id, r);
				JsonObject t = s.find("topics", "Id", id);
				if (t == null) return Res.fail("帖子不存在");
				t.addProperty("Views", Json.getInt(t, "Views") + 1);
				return Res.json(view(s, t));
			case "post":
				if (!r.param("vt").isEmpty()) return vote(s, id, r);
				return r.post() ? reply(s, id, r) : replies(s, id, r);
			case "slider":
				List<JsonObject> sliders = s.list("sliders");
				for (int i = 0; i < sliders.size(); i++) sliders.get(i).addProperty("Slider", Store.MEDIA + "slider/" + (i + 1) + ".png");
				return Res.json(Json.obj("Sliders", sliders));
			case "libao":
				return libao(s, id, r);
			default:
				return null;
		}
	}

	static String icon(int forum) {
		return Store.MEDIA + "forum/" + forum + ".png";
	}

	static JsonObject member(Store s, int forum, int user) {
		for (JsonObject m : s.list("members")) if (Json.getInt(m, "f") == forum && Json.getInt(m, "u") == user) return m;
		return null;
	}

	private static int residents(Store s, int forum) {
		int n = 0;
		for (JsonObject m : s.list("members")) if (Json.getInt(m, "f") == forum) n++;
		return n;
	}

	private static int postCount(Store s, int forum) {
		int n = 0;
		for (JsonObject t : s.list("topics")) if (Json.getInt(t, "ForumId") == forum) n++;
		return n;
	}

	/** The top-level boards grouped by Bar, and the ids of the boards the signed-in user resides in. */
	private static Res groups(Store s, Req r) {
		List<JsonObject> forums = new ArrayList<>();
		List<Integer> resides = new ArrayList<>();
		int user = s.userId(r);
		for (JsonObject f : s.list("forums")) {
			int id = Json.getInt(f, "Id");
			if (member(s, id, user) != null) resides.add(id);
			if (Json.getInt(f, "ParentId") == 0) {
				forums.add(Json.obj("Id", id, "Name", Json.getString(f, "Name"), "Image", icon(id), "ResidentCount", residents(s, id),
						"Heat", postCount(s, id), "BarName", Json.getString(f, "Bar")));
			}
		}
		return Res.json(Json.obj("forums", forums, "resides", resides));
	}

	static JsonObject info(Store s, JsonObject f, int user) {
		int id = Json.getInt(f, "Id");
		List<JsonObject> subs = new ArrayList<>();
		for (JsonObject c : s.list("forums")) {
			if (Json.getInt(c, "ParentId") == id) subs.add(Json.obj("Id", Json.getInt(c, "Id"), "Name", Json.getString(c, "Name"), "Icon", icon(Json.getInt(c, "Id"))));
		}
		JsonArray types = new JsonArray();
		types.add(Json.obj("Id", 0, "Name", "全部"));
		types.addAll(s.arr("postTypes"));
		return Json.obj("Id", id, "Name", Json.getString(f, "Name"), "Icon", icon(id), "ParentId", Json.getInt(f, "ParentId"), "ResidentCount", residents(s, id),
				"PostCount", postCount(s, id), "SubForums", subs, "PostTypes", types, "UserStatus", status(s, id, user));
	}

	/** Reside once; then check in once a day. Signed-in users may post every type. */
	private static JsonObject status(Store s, int forum, int user) {
		JsonObject m = member(s, forum, user);
		List<JsonObject> types = new ArrayList<>();
		if (user != 0) for (JsonObject t : s.list("postTypes")) types.add(Json.obj("Id", Json.getInt(t, "Id"), "Name", Json.getString(t, "Name")));
		return Json.obj("CanReside", m == null, "CanCheckin", m != null && !Store.today().equals(Json.getString(m, "day")),
				"ForumLevel", m == null ? "0" : String.valueOf(Json.getInt(m, "rep")), "TypesCanPost", types);
	}

	/** type=rz resides (+5 reputation), type=dk checks in (+2, once a day). */
	private static Res clock(Store s, int forum, Req r) {
		int user = s.userId(r);
		if (user == 0) return Res.refuse();
		JsonObject m = member(s, forum, user);
		boolean ok = false;
		if (r.param("type").equals("rz") && m == null) {
			s.arr("members").add(Json.obj("f", forum, "u", user, "rep", 5, "day", ""));
			ok = true;
		} else if (r.param("type").equals("dk") && m != null && !Store.today().equals(Json.getString(m, "day"))) {
			m.addProperty("rep", Json.getInt(m, "rep") + 2);
			m.addProperty("day", Store.today());
			ok = true;
		}
		return Res.json(Json.obj("Ok", ok, "Reason", ok ? "" : "今天已经打过卡了", "Result", status(s, forum, user)));
	}

	/** A topic as the lists show it. */
	static JsonObject view(Store s, JsonObject t) {
		int id = Json.getInt(t, "Id");
		JsonObject type = s.find("postTypes", "Id", Json.getInt(t, "TypeId"));
		JsonObject forum = s.find("forums", "Id", Json.getInt(t, "ForumId"));
		return Json.obj("Id", String.valueOf(id), "ForumId", Json.getInt(t, "ForumId"), "ForumName", forum == null ? "" : Json.getString(forum, "Name"),
				"Title", Json.getString(t, "Title"), "Body", Json.getString(t, "Body"), "IsRotate", Json.getBoolean(t, "IsRotate"), "ViewCount", Json.getInt(t, "Views"),
				"ReplyCount", replies(s, id).size(), "CreateTime", Store.date(Json.getLong(t, "Time")), "CreatedBy", s.author(Json.getInt(t, "UserId")),
				"PostTypeId", Json.getInt(t, "TypeId"), "PostTypeName", type == null ? "" : Json.getString(type, "Name"),
				"PostTypeStyleColorName", type == null ? "#36bef6" : Json.getString(type, "Color"), "Pictures", Json.array(t, "Pictures"));
	}

	/** forum=, type= (0 all), page= from 0, count=; newest first. */
	private static List<JsonObject> topics(Store s, Req r) {
		List<JsonObject> all = new ArrayList<>();
		int forum = r.intParam("forum", -1), type = r.intParam("type", 0);
		for (JsonObject t : newest(s.list("topics"))) {
			if (Json.getInt(t, "ForumId") == forum && (type == 0 || Json.getInt(t, "TypeId") == type)) all.add(t);
		}
		return views(s, Store.page(all, r.intParam("page", 0), r.intParam("count", 20)));
	}

	static List<JsonObject> newest(List<JsonObject> topics) {
		topics.sort(Comparator.comparingLong((JsonObject t) -> -Json.getLong(t, "Time")).thenComparingInt(t -> -Json.getInt(t, "Id")));
		return topics;
	}

	static List<JsonObject> views(Store s, List<JsonObject> topics) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject t : topics) out.add(view(s, t));
		return out;
	}

	private static Res publish(Store s, Req r) {
		int user = s.userId(r);
		if (user == 0) return Res.refuse();
		JsonObject f = s.find("forums", "Id", r.intParam("forum", -1));
		if (f == null) return Res.fail("版块不存在");
		if (r.param("Title").isEmpty() || r.param("Body").isEmpty()) return Res.fail("标题和内容不能为空");
		int type = r.intParam("TypeId", 0);
		boolean may = false;
		for (JsonObject t : Json.objects(Json.array(status(s, Json.getInt(f, "Id"), user), "TypesCanPost"))) may |= Json.getInt(t, "Id") == type;
		if (!may) return Res.fail(type == 0 ? "请选择帖子类型" : "你不能在这个分类发帖");
		JsonObject t = Json.obj("Id", s.newId(), "ForumId", Json.getInt(f, "Id"), "TypeId", type, "UserId", user, "Title", r.param("Title"),
				"Body", r.param("Body"), "Time", Store.now(), "Views", 0, "Pictures", s.images(r.param("AttachmentIds")));
		s.arr("topics").add(t);
		return Res.ok("Result", view(s, t));
	}

	/** GET: the signed-in user's star (0 = none). POST: rate 1..5, replacing an earlier rating. */
	private static Res star(Store s, int topic, Req r) {
		int user = s.userId(r);
		JsonObject mine = null;
		for (JsonObject o : s.ratings(topic)) if (Json.getInt(o, "u") == user) mine = o;
		if (!r.post()) return Res.json(Json.obj("star", mine == null ? 0 : Json.getInt(mine, "star")));
		if (user == 0) return Res.refuse();
		int star = r.intParam("star", 0);
		if (star < 1 || star > 5) return Res.fail("评分应在1到5之间");
		if (mine == null) s.arr("ratings").add(mine = Json.obj("t", topic, "u", user));
		mine.addProperty("star", star);
		return Res.ok("star", star, "stars_count", s.ratings(topic).size());
	}

	static List<JsonObject> replies(Store s, int topic) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject p : s.list("replies")) if (Json.getInt(p, "TopicId") == topic) out.add(p);
		out.sort(Comparator.comparingInt((JsonObject p) -> -Json.getInt(p, "Floor")));
		return out;
	}

	private static JsonObject replyView(Store s, JsonObject p, int user) {
		int floor = Json.getInt(p, "Floor");
		return Json.obj("Id", String.valueOf(Json.getInt(p, "Id")), "TopicId", Json.getInt(p, "TopicId"), "Author", s.author(Json.getInt(p, "UserId")),
				"LastUpdateTimeStamp", Json.getLong(p, "Time"), "Floor", floor, "FloorName", floor + "楼", "Body", Json.getString(p, "Body"),
				"VoteGoodCount", Json.array(p, "Votes").size(), "UserVoteGood", Json.has(Json.array(p, "Votes"), user), "Images", Json.array(p, "Images"),
				"Attachments", Json.array(p, "Attachments"));
	}

	/** order=2: most liked first; otherwise newest first, from floor ef= down; count= per page. */
	private static Res replies(Store s, int topic, Req r) {
		List<JsonObject> all = replies(s, topic), out = new ArrayList<>();
		if (r.param("order").equals("2")) all.sort(Comparator.comparingInt((JsonObject p) -> -Json.array(p, "Votes").size()));
		int ef = r.intParam("ef", Integer.MAX_VALUE), user = s.userId(r);
		for (JsonObject p : all) {
			if (Json.getInt(p, "Floor") <= ef && out.size() < r.intParam("count", 20)) out.add(replyView(s, p, user));
		}
		return Res.json(Json.obj("List", out));
	}

	private static Res reply(Store s, int topic, Req r) {
		int user = s.userId(r);
		if (user == 0) return Res.refuse();
		if (s.find("topics", "Id", topic) == null && s.find("series", "bbsid", topic) == null) return Res.fail("帖子不存在");
		if (r.param("Body").isEmpty()) return Res.json(Json.obj("Ok", false, "Reason", "内容不能为空", "Result", "内容不能为空"));
		List<JsonObject> all = replies(s, topic);
		JsonObject p = Json.obj("Id", s.newId(), "TopicId", topic, "UserId", user, "Body", r.param("Body"), "Time", Store.now(),
				"Floor", all.isEmpty() ? 1 : Json.getInt(all.get(0), "Floor") + 1, "Votes", new JsonArray(), "Images", s.images(r.param("AttachmentIds")),
				"Attachments", s.attachments(r.param("AttachmentIds")));
		s.arr("replies").add(p);
		return Res.ok("Result", replyView(s, p, user));
	}

	/** vt=1 likes a reply, vt=0 takes the like back. */
	private static Res vote(Store s, int replyId, Req r) {
		int user = s.userId(r);
		if (user == 0) return Res.refuse();
		JsonObject p = s.find("replies", "Id", replyId);
		if (p == null) return Res.fail("回复不存在");
		boolean on = r.param("vt").equals("1");
		JsonArray votes = Json.array(p, "Votes");
		if (Json.has(votes, user) == on) return Res.fail(on ? "您已经赞过了" : "您还没有赞过");
		Json.toggle(votes, user, on);
		return Res.ok("Reason", "", "VoteGoodCount", votes.size());
	}

	/** GET: the pack and the user's code; POST: claim one code (the same one again on a second claim). */
	private static Res libao(Store s, int id, Req r) {
		JsonObject pack = s.find("libao", "Id", id);
		if (pack == null) return Res.fail("礼包不存在");
		int user = s.userId(r);
		String code = "";
		for (JsonObject c : Json.objects(Json.array(pack, "Claims"))) if (Json.getInt(c, "u") == user) code = Json.getString(c, "code");
		JsonArray codes = Json.array(pack, "Codes");
		if (r.post()) {
			if (user == 0) return Res.refuse();
			if (code.isEmpty()) {
				if (codes.size() == 0) return Res.fail("礼包已经领完了");
				code = codes.remove(0).getAsString();
				Json.array(pack, "Claims").add(Json.obj("u", user, "code", code));
			}
			return Res.ok("Result", code, "Remain", codes.size());
		}
		return Res.json(Json.obj("Id", id, "Name", Json.getString(pack, "Name"), "Image", Store.MEDIA + "libao/" + id + ".png",
				"Description", Json.getString(pack, "Description"), "Total", codes.size() + Json.array(pack, "Claims").size(), "Remain", codes.size(), "Code", code));
	}
}

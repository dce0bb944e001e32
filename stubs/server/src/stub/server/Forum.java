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
				if (id < 0) return r.post() ? publish(s, r) : Res.json(J.obj("List", topics(s, r)));
				if (!r.p("star").isEmpty()) return star(s, id, r);
				JsonObject t = s.find("topics", "Id", id);
				if (t == null) return Res.fail("帖子不存在");
				t.addProperty("Views", J.i(t, "Views") + 1);
				return Res.json(view(s, t));
			case "post":
				if (!r.p("vt").isEmpty()) return vote(s, id, r);
				return r.post() ? reply(s, id, r) : replies(s, id, r);
			case "slider":
				List<JsonObject> sliders = s.list("sliders");
				for (int i = 0; i < sliders.size(); i++) sliders.get(i).addProperty("Slider", Store.MEDIA + "slider/" + (i + 1) + ".png");
				return Res.json(J.obj("Sliders", sliders));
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
		for (JsonObject m : s.list("members")) if (J.i(m, "f") == forum && J.i(m, "u") == user) return m;
		return null;
	}

	private static int residents(Store s, int forum) {
		int n = 0;
		for (JsonObject m : s.list("members")) if (J.i(m, "f") == forum) n++;
		return n;
	}

	private static int postCount(Store s, int forum) {
		int n = 0;
		for (JsonObject t : s.list("topics")) if (J.i(t, "ForumId") == forum) n++;
		return n;
	}

	/** The top-level boards grouped by Bar, and the ids of the boards the signed-in user resides in. */
	private static Res groups(Store s, Req r) {
		List<JsonObject> forums = new ArrayList<>();
		List<Integer> resides = new ArrayList<>();
		int user = s.userId(r);
		for (JsonObject f : s.list("forums")) {
			int id = J.i(f, "Id");
			if (member(s, id, user) != null) resides.add(id);
			if (J.i(f, "ParentId") == 0) {
				forums.add(J.obj("Id", id, "Name", J.s(f, "Name"), "Image", icon(id), "ResidentCount", residents(s, id),
						"Heat", postCount(s, id), "BarName", J.s(f, "Bar")));
			}
		}
		return Res.json(J.obj("forums", forums, "resides", resides));
	}

	static JsonObject info(Store s, JsonObject f, int user) {
		int id = J.i(f, "Id");
		List<JsonObject> subs = new ArrayList<>();
		for (JsonObject c : s.list("forums")) {
			if (J.i(c, "ParentId") == id) subs.add(J.obj("Id", J.i(c, "Id"), "Name", J.s(c, "Name"), "Icon", icon(J.i(c, "Id"))));
		}
		JsonArray types = new JsonArray();
		types.add(J.obj("Id", 0, "Name", "全部"));
		types.addAll(s.arr("postTypes"));
		return J.obj("Id", id, "Name", J.s(f, "Name"), "Icon", icon(id), "ParentId", J.i(f, "ParentId"), "ResidentCount", residents(s, id),
				"PostCount", postCount(s, id), "SubForums", subs, "PostTypes", types, "UserStatus", status(s, id, user));
	}

	/** Reside once; then check in once a day. Signed-in users may post every type. */
	private static JsonObject status(Store s, int forum, int user) {
		JsonObject m = member(s, forum, user);
		List<JsonObject> types = new ArrayList<>();
		if (user != 0) for (JsonObject t : s.list("postTypes")) types.add(J.obj("Id", J.i(t, "Id"), "Name", J.s(t, "Name")));
		return J.obj("CanReside", m == null, "CanCheckin", m != null && !Store.today().equals(J.s(m, "day")),
				"ForumLevel", m == null ? "0" : String.valueOf(J.i(m, "rep")), "TypesCanPost", types);
	}

	/** type=rz resides (+5 reputation), type=dk checks in (+2, once a day). */
	private static Res clock(Store s, int forum, Req r) {
		int user = s.userId(r);
		if (user == 0) return Res.refuse();
		JsonObject m = member(s, forum, user);
		boolean ok = false;
		if (r.p("type").equals("rz") && m == null) {
			s.arr("members").add(J.obj("f", forum, "u", user, "rep", 5, "day", ""));
			ok = true;
		} else if (r.p("type").equals("dk") && m != null && !Store.today().equals(J.s(m, "day"))) {
			m.addProperty("rep", J.i(m, "rep") + 2);
			m.addProperty("day", Store.today());
			ok = true;
		}
		return Res.json(J.obj("Ok", ok, "Reason", ok ? "" : "今天已经打过卡了", "Result", status(s, forum, user)));
	}

	/** A topic as the lists show it. */
	static JsonObject view(Store s, JsonObject t) {
		int id = J.i(t, "Id");
		JsonObject type = s.find("postTypes", "Id", J.i(t, "TypeId"));
		JsonObject forum = s.find("forums", "Id", J.i(t, "ForumId"));
		return J.obj("Id", String.valueOf(id), "ForumId", J.i(t, "ForumId"), "ForumName", forum == null ? "" : J.s(forum, "Name"),
				"Title", J.s(t, "Title"), "Body", J.s(t, "Body"), "IsRotate", J.b(t, "IsRotate"), "ViewCount", J.i(t, "Views"),
				"ReplyCount", replies(s, id).size(), "CreateTime", Store.date(J.l(t, "Time")), "CreatedBy", s.author(J.i(t, "UserId")),
				"PostTypeId", J.i(t, "TypeId"), "PostTypeName", type == null ? "" : J.s(type, "Name"),
				"PostTypeStyleColorName", type == null ? "#36bef6" : J.s(type, "Color"), "Pictures", J.a(t, "Pictures"));
	}

	/** forum=, type= (0 all), page= from 0, count=; newest first. */
	private static List<JsonObject> topics(Store s, Req r) {
		List<JsonObject> all = new ArrayList<>();
		int forum = r.i("forum", -1), type = r.i("type", 0);
		for (JsonObject t : newest(s.list("topics"))) {
			if (J.i(t, "ForumId") == forum && (type == 0 || J.i(t, "TypeId") == type)) all.add(t);
		}
		return views(s, Store.page(all, r.i("page", 0), r.i("count", 20)));
	}

	static List<JsonObject> newest(List<JsonObject> topics) {
		topics.sort(Comparator.comparingLong((JsonObject t) -> -J.l(t, "Time")).thenComparingInt(t -> -J.i(t, "Id")));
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
		JsonObject f = s.find("forums", "Id", r.i("forum", -1));
		if (f == null) return Res.fail("版块不存在");
		if (r.p("Title").isEmpty() || r.p("Body").isEmpty()) return Res.fail("标题和内容不能为空");
		int type = r.i("TypeId", 0);
		boolean may = false;
		for (JsonObject t : J.objects(J.a(status(s, J.i(f, "Id"), user), "TypesCanPost"))) may |= J.i(t, "Id") == type;
		if (!may) return Res.fail(type == 0 ? "请选择帖子类型" : "你不能在这个分类发帖");
		JsonObject t = J.obj("Id", s.id(), "ForumId", J.i(f, "Id"), "TypeId", type, "UserId", user, "Title", r.p("Title"),
				"Body", r.p("Body"), "Time", Store.now(), "Views", 0, "Pictures", s.images(r.p("AttachmentIds")));
		s.arr("topics").add(t);
		return Res.ok("Result", view(s, t));
	}

	/** GET: the signed-in user's star (0 = none). POST: rate 1..5, replacing an earlier rating. */
	private static Res star(Store s, int topic, Req r) {
		int user = s.userId(r);
		JsonObject mine = null;
		for (JsonObject o : s.ratings(topic)) if (J.i(o, "u") == user) mine = o;
		if (!r.post()) return Res.json(J.obj("star", mine == null ? 0 : J.i(mine, "star")));
		if (user == 0) return Res.refuse();
		int star = r.i("star", 0);
		if (star < 1 || star > 5) return Res.fail("评分应在1到5之间");
		if (mine == null) s.arr("ratings").add(mine = J.obj("t", topic, "u", user));
		mine.addProperty("star", star);
		return Res.ok("star", star, "stars_count", s.ratings(topic).size());
	}

	static List<JsonObject> replies(Store s, int topic) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject p : s.list("replies")) if (J.i(p, "TopicId") == topic) out.add(p);
		out.sort(Comparator.comparingInt((JsonObject p) -> -J.i(p, "Floor")));
		return out;
	}

	private static JsonObject replyView(Store s, JsonObject p, int user) {
		int floor = J.i(p, "Floor");
		return J.obj("Id", String.valueOf(J.i(p, "Id")), "TopicId", J.i(p, "TopicId"), "Author", s.author(J.i(p, "UserId")),
				"LastUpdateTimeStamp", J.l(p, "Time"), "Floor", floor, "FloorName", floor + "楼", "Body", J.s(p, "Body"),
				"VoteGoodCount", J.a(p, "Votes").size(), "UserVoteGood", J.has(J.a(p, "Votes"), user), "Images", J.a(p, "Images"),
				"Attachments", J.a(p, "Attachments"));
	}

	/** order=2: most liked first; otherwise newest first, from floor ef= down; count= per page. */
	private static Res replies(Store s, int topic, Req r) {
		List<JsonObject> all = replies(s, topic), out = new ArrayList<>();
		if (r.p("order").equals("2")) all.sort(Comparator.comparingInt((JsonObject p) -> -J.a(p, "Votes").size()));
		int ef = r.i("ef", Integer.MAX_VALUE), user = s.userId(r);
		for (JsonObject p : all) {
			if (J.i(p, "Floor") <= ef && out.size() < r.i("count", 20)) out.add(replyView(s, p, user));
		}
		return Res.json(J.obj("List", out));
	}

	private static Res reply(Store s, int topic, Req r) {
		int user = s.userId(r);
		if (user == 0) return Res.refuse();
		if (s.find("topics", "Id", topic) == null && s.find("series", "bbsid", topic) == null) return Res.fail("帖子不存在");
		if (r.p("Body").isEmpty()) return Res.json(J.obj("Ok", false, "Reason", "内容不能为空", "Result", "内容不能为空"));
		List<JsonObject> all = replies(s, topic);
		JsonObject p = J.obj("Id", s.id(), "TopicId", topic, "UserId", user, "Body", r.p("Body"), "Time", Store.now(),
				"Floor", all.isEmpty() ? 1 : J.i(all.get(0), "Floor") + 1, "Votes", new JsonArray(), "Images", s.images(r.p("AttachmentIds")),
				"Attachments", s.attachments(r.p("AttachmentIds")));
		s.arr("replies").add(p);
		return Res.ok("Result", replyView(s, p, user));
	}

	/** vt=1 likes a reply, vt=0 takes the like back. */
	private static Res vote(Store s, int replyId, Req r) {
		int user = s.userId(r);
		if (user == 0) return Res.refuse();
		JsonObject p = s.find("replies", "Id", replyId);
		if (p == null) return Res.fail("回复不存在");
		boolean on = r.p("vt").equals("1");
		JsonArray votes = J.a(p, "Votes");
		if (J.has(votes, user) == on) return Res.fail(on ? "您已经赞过了" : "您还没有赞过");
		J.toggle(votes, user, on);
		return Res.ok("Reason", "", "VoteGoodCount", votes.size());
	}

	/** GET: the pack and the user's code; POST: claim one code (the same one again on a second claim). */
	private static Res libao(Store s, int id, Req r) {
		JsonObject pack = s.find("libao", "Id", id);
		if (pack == null) return Res.fail("礼包不存在");
		int user = s.userId(r);
		String code = "";
		for (JsonObject c : J.objects(J.a(pack, "Claims"))) if (J.i(c, "u") == user) code = J.s(c, "code");
		JsonArray codes = J.a(pack, "Codes");
		if (r.post()) {
			if (user == 0) return Res.refuse();
			if (code.isEmpty()) {
				if (codes.size() == 0) return Res.fail("礼包已经领完了");
				code = codes.remove(0).getAsString();
				J.a(pack, "Claims").add(J.obj("u", user, "code", code));
			}
			return Res.ok("Result", code, "Remain", codes.size());
		}
		return Res.json(J.obj("Id", id, "Name", J.s(pack, "Name"), "Image", Store.MEDIA + "libao/" + id + ".png",
				"Description", J.s(pack, "Description"), "Total", codes.size() + J.a(pack, "Claims").size(), "Remain", codes.size(), "Code", code));
	}
}

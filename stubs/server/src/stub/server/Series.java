package stub.server;

import com.google.gson.JsonObject;
import stub.server.StubServer.Req;
import stub.server.StubServer.Res;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Part of the stand-in for the app's backend hosts. New series (c=acg): the list, a series' detail with its episodes and rating, its more-info page, the week's timetable. */
final class Series {
	static final String[] DAYS = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};

	private Series() {
	}

	static Res handle(Store s, Req r) {
		switch (r.param("a").toLowerCase(Locale.ROOT)) {
			case "lists": return lists(s, r);
			case "detail": return detail(s, r.intParam("id", -1));
			case "info": return info(s, r.intParam("id", -1));
			case "timeline": return timeline(s);
			default: return null;
		}
	}

	static String detailUrl(int bbsid) {
		return "http://api.animeportal.example/?c=acg&a=detail&id=" + bbsid;
	}

	static String cover(int bbsid) {
		return Store.MEDIA + "series/" + bbsid + ".png";
	}

	/** Airing series only, unless all=1. */
	private static Res lists(Store s, Req r) {
		List<JsonObject> posts = new ArrayList<>();
		for (JsonObject se : s.list("series")) {
			if (!r.param("all").equals("1") && !Json.getBoolean(se, "airing")) continue;
			int bbsid = Json.getInt(se, "bbsid"), n = Json.getInt(se, "episodes");
			posts.add(Json.obj("title", Json.getString(se, "title"), "img", cover(bbsid), "bbsid", bbsid, "url", detailUrl(bbsid),
					"video", n, "video_info", Json.getBoolean(se, "airing") ? "更新至第" + n + "集" : "全" + n + "集"));
		}
		return Res.json(Json.obj("posts", Store.page(posts, 0, r.intParam("limit", 50)), "count", posts.size()));
	}

	private static Res detail(Store s, int bbsid) {
		JsonObject se = s.find("series", "bbsid", bbsid);
		if (se == null) return Res.fail("没有这部番剧");
		List<JsonObject> videos = new ArrayList<>();
		List<String> sort = new ArrayList<>();
		for (int i = 1; i <= Json.getInt(se, "episodes"); i++) videos.add(video(bbsid, String.valueOf(i), "正片", i));
		for (int i = 1; i <= Json.getInt(se, "pv"); i++) videos.add(video(bbsid, "PV" + i, "PV", 100 + i));
		for (JsonObject v : videos) if (!sort.contains(Json.getString(v, "type"))) sort.add(Json.getString(v, "type"));
		List<JsonObject> ratings = s.ratings(bbsid);
		double sum = 0;
		for (JsonObject o : ratings) sum += Json.getInt(o, "star");
		double stars = ratings.isEmpty() ? 0 : Math.round(sum * 10 / ratings.size()) / 10.0;
		return Res.json(Json.obj("bbsid", bbsid, "title", Json.getString(se, "title"), "desc", Json.getString(se, "desc"), "cast", se.get("cast"),
				"type", Json.getString(se, "type"), "start_time", Json.getString(se, "start_time"), "thumb", cover(bbsid), "stars", stars,
				"stars_count", ratings.size(), "share_url", "http://www.portal.example/acg/" + bbsid, "sort", sort, "videos", videos));
	}

	/** The more-info page: the whole description and the facts. */
	private static Res info(Store s, int bbsid) {
		JsonObject se = s.find("series", "bbsid", bbsid);
		if (se == null) return Res.text(404, "没有这部番剧");
		return Res.html("<html><body><h3>" + Json.getString(se, "title") + "</h3><p>" + Json.getString(se, "desc") + "</p><p>声优：" + String.join(" ", Json.GSON.fromJson(se.get("cast"), String[].class))
				+ "</p><p>类型：" + Json.getString(se, "type") + "</p><p>开播时间：" + Json.getString(se, "start_time") + "</p><p>集数：" + Json.getInt(se, "episodes") + "</p></body></html>");
	}

	private static JsonObject video(int bbsid, String jishu, String type, int n) {
		String vid = bbsid + "-" + n;
		return Json.obj("jishu", jishu, "type", type, "vid", vid, "vsite", "media", "sr", Store.MEDIA + "video/" + vid + ".mp4?from=app");
	}

	/** Each day's airing series. */
	private static Res timeline(Store s) {
		JsonObject week = new JsonObject();
		for (String day : DAYS) {
			List<JsonObject> items = new ArrayList<>();
			for (JsonObject se : s.list("series")) {
				if (!Json.getBoolean(se, "airing") || !day.equals(Json.getString(se, "day"))) continue;
				int bbsid = Json.getInt(se, "bbsid");
				items.add(Json.obj("name", Json.getString(se, "title"), "image", cover(bbsid), "url", detailUrl(bbsid), "bbs_id", bbsid));
			}
			week.add(day, Json.element(items));
		}
		return Res.json(week);
	}
}

package stub.server;

import com.google.gson.JsonObject;
import stub.server.StubServer.Req;
import stub.server.StubServer.Res;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/** Part of the stand-in for the app's backend hosts. Articles (c=Nzs): news, specials and channel lists with paging, pages, search, comments. */
final class News {
	static final String API = "http://api.animeportal.example/";

	private News() {
	}

	static Res handle(Store s, Req r) {
		JsonObject article = s.find("articles", "id", r.intParam("id", r.intParam("name", -1)));
		switch (r.param("a").toLowerCase(Locale.ROOT)) {
			case "getlist": return list(s, r);
			case "search": return search(s, r);
			case "getcontent": return content(s, article, r.param("img").equals("off"));
			case "page": return Res.html(html(article, false));
			case "comments": return comments(s, article, r);
			case "comment": return comment(s, article, r);
			default: return null;
		}
	}

	/** One category (helper=, or channel= id), newest first, after the lastid/lasttime cursor or by page (o=like sorts by likes). */
	private static Res list(Store s, Req r) {
		String helper = r.param("helper");
		JsonObject channel = s.find("channels", "id", r.intParam("channel", -1));
		if (channel != null) helper = Json.getString(channel, "helper");
		String link = channel != null ? "page" : "getcontent";
		List<JsonObject> all = new ArrayList<>();
		for (JsonObject a : newest(s)) if (Json.getString(a, "helper").equals(helper)) all.add(a);
		int limit = r.intParam("limit", 20);
		List<JsonObject> page;
		if (r.param("o").equals("like") || !r.param("page").isEmpty()) {
			if (r.param("o").equals("like")) all.sort(Comparator.comparingInt((JsonObject a) -> -Json.array(a, "likes").size()));
			page = Store.page(all, r.intParam("page", 1) - 1, limit);
		} else {
			JsonObject last = s.find("articles", "id", r.intParam("lastid", 0));
			long lastTime = r.param("lasttime").matches("0*[1-9]\\d*") ? Long.parseLong(r.param("lasttime")) : last == null ? Long.MAX_VALUE : Json.getLong(last, "time");
			int lastId = last == null ? Integer.MAX_VALUE : Json.getInt(last, "id");
			List<JsonObject> after = new ArrayList<>();
			for (JsonObject a : all) {
				long t = Json.getLong(a, "time");
				if (t < lastTime || (t == lastTime && Json.getInt(a, "id") < lastId)) after.add(a);
			}
			page = Store.page(after, 0, limit);
		}
		return posts(s, page, all.size(), limit, link, channel != null);
	}

	private static List<JsonObject> newest(Store s) {
		List<JsonObject> all = s.list("articles");
		all.sort(Comparator.comparingLong((JsonObject a) -> -Json.getLong(a, "time")).thenComparingInt(a -> -Json.getInt(a, "id")));
		return all;
	}

	/**
	 * A page of articles; each url opens the article by link (getcontent gives JSON, page gives the web page).
	 * The channel and search lists show posttime as it stands (a date), the news lists format the seconds.
	 */
	private static Res posts(Store s, List<JsonObject> page, int count, int limit, String link, boolean dated) {
		List<JsonObject> posts = new ArrayList<>();
		for (JsonObject a : page) {
			int id = Json.getInt(a, "id");
			String text = Json.getString(a, "body").replaceAll("<[^>]*>", "");
			posts.add(Json.obj("id", String.valueOf(id), "title", Json.getString(a, "title"), "img", Json.getString(a, "img"), "author", Json.getString(a, "author"),
					"summary", text.length() > 40 ? text.substring(0, 40) : text, "posttime", dated ? Store.date(Json.getLong(a, "time")) : String.valueOf(Json.getLong(a, "time")),
					"date", Store.date(Json.getLong(a, "time")), "comment", comments(s, id).size(), "like", Json.array(a, "likes").size(),
					"url", API + "?c=Nzs&a=" + link + "&id=" + id, "videourl", Json.getString(a, "video"),
					"commenturl", API + "?c=Nzs&a=comments&id=" + id, "postcommenturl", API + "?c=Nzs&a=comment&id=" + id));
		}
		return Res.json(Json.obj("posts", posts, "count", count, "pages", (count + limit - 1) / Math.max(1, limit)));
	}

	/** Articles whose title or text holds the keyword kw=, by page from 1. */
	private static Res search(Store s, Req r) {
		String kw = r.param("kw").toLowerCase(Locale.ROOT);
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject a : newest(s)) {
			String text = (Json.getString(a, "title") + " " + Json.getString(a, "body").replaceAll("<[^>]*>", "")).toLowerCase(Locale.ROOT);
			if (!kw.isEmpty() && text.contains(kw)) found.add(a);
		}
		int limit = r.intParam("limit", 20);
		return posts(s, Store.page(found, r.intParam("page", 1) - 1, limit), found.size(), limit, "getcontent", true);
	}

	/** An article's page {html, baseUrl} with its id, channel, title, author, posttime, comment count and comment urls. */
	private static Res content(Store s, JsonObject a, boolean noImages) {
		if (a == null) return Res.fail("文章不存在");
		int id = Json.getInt(a, "id");
		JsonObject channel = null;
		for (JsonObject c : s.list("channels")) if (Json.getString(c, "helper").equals(Json.getString(a, "helper"))) channel = c;
		return Res.json(Json.obj("html", html(a, noImages), "baseUrl", API, "id", id, "channel", channel == null ? 0 : Json.getInt(channel, "id"),
				"title", Json.getString(a, "title"), "author", Json.getString(a, "author"), "posttime", Store.date(Json.getLong(a, "time")), "comment", comments(s, id).size(),
				"commenturl", API + "?c=Nzs&a=comments&id=" + id, "postcommenturl", API + "?c=Nzs&a=comment&id=" + id));
	}

	private static String html(JsonObject a, boolean noImages) {
		if (a == null) return "<html><body><p>文章不存在</p></body></html>";
		String body = noImages ? Json.getString(a, "body").replaceAll("<img[^>]*>", "") : Json.getString(a, "body");
		return "<html><head><meta charset=\"utf-8\"/><link rel=\"stylesheet\" href=\"app.css\"/><title>" + Json.getString(a, "title")
				+ "</title></head><body><h1>" + Json.getString(a, "title") + "</h1><p class=\"meta\">" + Json.getString(a, "author") + " "
				+ Store.date(Json.getLong(a, "time")) + "</p>" + body + "</body></html>";
	}

	private static List<JsonObject> comments(Store s, int article) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject c : s.list("comments")) if (Json.getInt(c, "article") == article) out.add(0, c);
		return out;
	}

	private static Res comments(Store s, JsonObject a, Req r) {
		if (a == null) return Res.fail("文章不存在");
		List<JsonObject> all = comments(s, Json.getInt(a, "id")), out = new ArrayList<>();
		for (JsonObject c : Store.page(all, r.intParam("page", 1) - 1, r.intParam("limit", 20))) out.add(view(s, c));
		return Res.json(Json.obj("comments", out, "count", all.size()));
	}

	private static JsonObject view(Store s, JsonObject c) {
		JsonObject author = s.author(Json.getInt(c, "UserId"));
		return Json.obj("id", Json.getInt(c, "id"), "author", Json.getString(author, "Nickname"), "avatar", Json.getString(author, "Avatar"),
				"content", Json.getString(c, "content"), "posttime", String.valueOf(Json.getLong(c, "time")), "date", Store.date(Json.getLong(c, "time")));
	}

	private static Res comment(Store s, JsonObject a, Req r) {
		int user = s.userId(r);
		if (user == 0) return Res.refuse();
		if (a == null) return Res.fail("文章不存在");
		if (r.param("content").isEmpty()) return Res.fail("请输入评论内容");
		JsonObject c = Json.obj("id", s.newId(), "article", Json.getInt(a, "id"), "UserId", user, "content", r.param("content"), "time", Store.now());
		s.arr("comments").add(c);
		return Res.ok("Result", view(s, c));
	}

}

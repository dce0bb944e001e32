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
		JsonObject article = s.find("articles", "id", r.i("id", r.i("name", -1)));
		switch (r.p("a").toLowerCase(Locale.ROOT)) {
			case "getlist": return list(s, r);
			case "search": return search(s, r);
			case "getcontent": return content(s, article, r.p("img").equals("off"));
			case "page": return Res.html(html(article, false));
			case "comments": return comments(s, article, r);
			case "comment": return comment(s, article, r);
			default: return null;
		}
	}

	/** One category (helper=, or channel= id), newest first, after the lastid/lasttime cursor or by page (o=like sorts by likes). */
	private static Res list(Store s, Req r) {
		String helper = r.p("helper");
		JsonObject channel = s.find("channels", "id", r.i("channel", -1));
		if (channel != null) helper = J.s(channel, "helper");
		String link = channel != null ? "page" : "getcontent";
		List<JsonObject> all = new ArrayList<>();
		for (JsonObject a : newest(s)) if (J.s(a, "helper").equals(helper)) all.add(a);
		int limit = r.i("limit", 20);
		List<JsonObject> page;
		if (r.p("o").equals("like") || !r.p("page").isEmpty()) {
			if (r.p("o").equals("like")) all.sort(Comparator.comparingInt((JsonObject a) -> -J.a(a, "likes").size()));
			page = Store.page(all, r.i("page", 1) - 1, limit);
		} else {
			JsonObject last = s.find("articles", "id", r.i("lastid", 0));
			long lastTime = r.p("lasttime").matches("0*[1-9]\\d*") ? Long.parseLong(r.p("lasttime")) : last == null ? Long.MAX_VALUE : J.l(last, "time");
			int lastId = last == null ? Integer.MAX_VALUE : J.i(last, "id");
			List<JsonObject> after = new ArrayList<>();
			for (JsonObject a : all) {
				long t = J.l(a, "time");
				if (t < lastTime || (t == lastTime && J.i(a, "id") < lastId)) after.add(a);
			}
			page = Store.page(after, 0, limit);
		}
		return posts(s, page, all.size(), limit, link, channel != null);
	}

	private static List<JsonObject> newest(Store s) {
		List<JsonObject> all = s.list("articles");
		all.sort(Comparator.comparingLong((JsonObject a) -> -J.l(a, "time")).thenComparingInt(a -> -J.i(a, "id")));
		return all;
	}

	/**
	 * A page of articles; each url opens the article by link (getcontent gives JSON, page gives the web page).
	 * The channel and search lists show posttime as it stands (a date), the news lists format the seconds.
	 */
	private static Res posts(Store s, List<JsonObject> page, int count, int limit, String link, boolean dated) {
		List<JsonObject> posts = new ArrayList<>();
		for (JsonObject a : page) {
			int id = J.i(a, "id");
			String text = J.s(a, "body").replaceAll("<[^>]*>", "");
			posts.add(J.obj("id", String.valueOf(id), "title", J.s(a, "title"), "img", J.s(a, "img"), "author", J.s(a, "author"),
					"summary", text.length() > 40 ? text.substring(0, 40) : text, "posttime", dated ? Store.date(J.l(a, "time")) : String.valueOf(J.l(a, "time")),
					"date", Store.date(J.l(a, "time")), "comment", comments(s, id).size(), "like", J.a(a, "likes").size(),
					"url", API + "?c=Nzs&a=" + link + "&id=" + id, "videourl", J.s(a, "video"),
					"commenturl", API + "?c=Nzs&a=comments&id=" + id, "postcommenturl", API + "?c=Nzs&a=comment&id=" + id));
		}
		return Res.json(J.obj("posts", posts, "count", count, "pages", (count + limit - 1) / Math.max(1, limit)));
	}

	/** Articles whose title or text holds the keyword kw=, by page from 1. */
	private static Res search(Store s, Req r) {
		String kw = r.p("kw").toLowerCase(Locale.ROOT);
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject a : newest(s)) {
			String text = (J.s(a, "title") + " " + J.s(a, "body").replaceAll("<[^>]*>", "")).toLowerCase(Locale.ROOT);
			if (!kw.isEmpty() && text.contains(kw)) found.add(a);
		}
		int limit = r.i("limit", 20);
		return posts(s, Store.page(found, r.i("page", 1) - 1, limit), found.size(), limit, "getcontent", true);
	}

	/** An article's page {html, baseUrl} with its id, channel, title, author, posttime, comment count and comment urls. */
	private static Res content(Store s, JsonObject a, boolean noImages) {
		if (a == null) return Res.fail("文章不存在");
		int id = J.i(a, "id");
		JsonObject channel = null;
		for (JsonObject c : s.list("channels")) if (J.s(c, "helper").equals(J.s(a, "helper"))) channel = c;
		return Res.json(J.obj("html", html(a, noImages), "baseUrl", API, "id", id, "channel", channel == null ? 0 : J.i(channel, "id"),
				"title", J.s(a, "title"), "author", J.s(a, "author"), "posttime", Store.date(J.l(a, "time")), "comment", comments(s, id).size(),
				"commenturl", API + "?c=Nzs&a=comments&id=" + id, "postcommenturl", API + "?c=Nzs&a=comment&id=" + id));
	}

	private static String html(JsonObject a, boolean noImages) {
		if (a == null) return "<html><body><p>文章不存在</p></body></html>";
		String body = noImages ? J.s(a, "body").replaceAll("<img[^>]*>", "") : J.s(a, "body");
		return "<html><head><meta charset=\"utf-8\"/><link rel=\"stylesheet\" href=\"app.css\"/><title>" + J.s(a, "title")
				+ "</title></head><body><h1>" + J.s(a, "title") + "</h1><p class=\"meta\">" + J.s(a, "author") + " "
				+ Store.date(J.l(a, "time")) + "</p>" + body + "</body></html>";
	}

	private static List<JsonObject> comments(Store s, int article) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject c : s.list("comments")) if (J.i(c, "article") == article) out.add(0, c);
		return out;
	}

	private static Res comments(Store s, JsonObject a, Req r) {
		if (a == null) return Res.fail("文章不存在");
		List<JsonObject> all = comments(s, J.i(a, "id")), out = new ArrayList<>();
		for (JsonObject c : Store.page(all, r.i("page", 1) - 1, r.i("limit", 20))) out.add(view(s, c));
		return Res.json(J.obj("comments", out, "count", all.size()));
	}

	private static JsonObject view(Store s, JsonObject c) {
		JsonObject author = s.author(J.i(c, "UserId"));
		return J.obj("id", J.i(c, "id"), "author", J.s(author, "Nickname"), "avatar", J.s(author, "Avatar"),
				"content", J.s(c, "content"), "posttime", String.valueOf(J.l(c, "time")), "date", Store.date(J.l(c, "time")));
	}

	private static Res comment(Store s, JsonObject a, Req r) {
		int user = s.userId(r);
		if (user == 0) return Res.refuse();
		if (a == null) return Res.fail("文章不存在");
		if (r.p("content").isEmpty()) return Res.fail("请输入评论内容");
		JsonObject c = J.obj("id", s.id(), "article", J.i(a, "id"), "UserId", user, "content", r.p("content"), "time", Store.now());
		s.arr("comments").add(c);
		return Res.ok("Result", view(s, c));
	}

}

package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Part of the stand-in for the app's backend hosts. The server's state: the seed from data.json, changed in memory by the requests. */
final class Store {
	static final String MEDIA = "http://media.example/";
	final JsonObject root;
	/** Sign-in keys to user ids. */
	final Map<String, Integer> keys = new HashMap<>();
	/** Uploaded images by path on media.example. */
	final Map<String, byte[]> uploads = new HashMap<>();
	private int nextId = 10000;

	Store(File data) throws IOException {
		root = Json.GSON.fromJson(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8), JsonObject.class);
		// Replies get ids and, per topic in time order, their floors.
		List<JsonObject> replies = list("replies");
		replies.sort(Comparator.comparingLong(r -> Json.getLong(r, "Time")));
		Map<Integer, Integer> floors = new HashMap<>();
		for (JsonObject r : replies) {
			r.addProperty("Id", newId());
			r.addProperty("Floor", floors.merge(Json.getInt(r, "TopicId"), 1, Integer::sum));
			Json.array(r, "Votes");
		}
		for (JsonObject m : list("messages")) m.addProperty("Id", newId());
		for (JsonObject m : list("privateMessages")) m.addProperty("Id", newId());
	}

	int newId() {
		return nextId++;
	}

	JsonArray arr(String name) {
		return Json.array(root, name);
	}

	List<JsonObject> list(String name) {
		return Json.objects(arr(name));
	}

	JsonObject find(String name, String idKey, long id) {
		for (JsonObject o : list(name)) if (Json.getLong(o, idKey) == id) return o;
		return null;
	}

	JsonObject user(int id) {
		return find("users", "Id", id);
	}

	/** The user signed in with the request's key, or null. */
	JsonObject user(StubServer.Req r) {
		Integer id = keys.get(r.key());
		return id == null ? null : user(id);
	}

	int userId(StubServer.Req r) {
		JsonObject u = user(r);
		return u == null ? 0 : Json.getInt(u, "Id");
	}

	/** The rating records {t: topic, u: user, star} of a topic. */
	List<JsonObject> ratings(int topic) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : list("ratings")) if (Json.getInt(o, "t") == topic) out.add(o);
		return out;
	}

	String signIn(JsonObject user) {
		String key = UUID.randomUUID().toString().replace("-", "");
		keys.put(key, Json.getInt(user, "Id"));
		return key;
	}

	static String avatar(JsonObject user) {
		return MEDIA + "avatar/" + Json.getInt(user, "Id") + ".png";
	}

	/** The short author record the lists carry. */
	JsonObject author(int userId) {
		JsonObject u = user(userId);
		if (u == null) return Json.obj("Id", userId, "Nickname", "游客", "Avatar", MEDIA + "avatar/0.png");
		return Json.obj("Id", userId, "Nickname", Json.getString(u, "Nickname"), "Avatar", avatar(u));
	}

	/** The uploaded pictures {Id, ThumbnailUrl} among attachment ids "3,4". */
	List<JsonObject> attachments(String attachmentIds) {
		List<JsonObject> out = new ArrayList<>();
		for (String id : attachmentIds.split(",")) {
			if (uploads.containsKey("/upload/" + id.trim() + ".png")) {
				out.add(Json.obj("Id", Integer.parseInt(id.trim()), "ThumbnailUrl", MEDIA + "upload/" + id.trim() + ".png"));
			}
		}
		return out;
	}

	List<String> images(String attachmentIds) {
		List<String> urls = new ArrayList<>();
		for (JsonObject a : attachments(attachmentIds)) urls.add(Json.getString(a, "ThumbnailUrl"));
		return urls;
	}

	static long now() {
		return System.currentTimeMillis() / 1000;
	}

	static String today() {
		return LocalDate.now().toString();
	}

	static String date(long seconds) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
	}

	/** Page n (from 0) of count items. */
	static <T> List<T> page(List<T> all, int n, int count) {
		int from = Math.max(0, n) * count;
		return from >= all.size() ? Collections.emptyList() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + count)));
	}
}

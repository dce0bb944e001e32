package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Part of the stand-in for the app's backend hosts. Tiny JSON helper over Gson's tree: build objects from key/value pairs, read fields leniently. */
final class Json {
	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

	private Json() {
	}

	static JsonObject obj(Object... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i + 1 < kv.length; i += 2) {
			o.add((String) kv[i], element(kv[i + 1]));
		}
		return o;
	}

	static JsonElement element(Object v) {
		if (v == null) return JsonNull.INSTANCE;
		if (v instanceof JsonElement) return (JsonElement) v;
		if (v instanceof Number) return new JsonPrimitive((Number) v);
		if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
		if (v instanceof String) return new JsonPrimitive((String) v);
		if (v instanceof Collection) {
			JsonArray a = new JsonArray();
			for (Object o : (Collection<?>) v) a.add(element(o));
			return a;
		}
		return GSON.toJsonTree(v);
	}

	static String getString(JsonObject o, String k) {
		JsonElement e = o.get(k);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	static int getInt(JsonObject o, String k) {
		JsonElement e = o.get(k);
		return e == null || e.isJsonNull() ? 0 : e.getAsInt();
	}

	static long getLong(JsonObject o, String k) {
		JsonElement e = o.get(k);
		return e == null || e.isJsonNull() ? 0 : e.getAsLong();
	}

	static double getDouble(JsonObject o, String k) {
		JsonElement e = o.get(k);
		return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
	}

	static boolean getBoolean(JsonObject o, String k) {
		JsonElement e = o.get(k);
		return e != null && !e.isJsonNull() && e.getAsBoolean();
	}

	/** The array under k, created empty when missing. */
	static JsonArray array(JsonObject o, String k) {
		if (!(o.get(k) instanceof JsonArray)) o.add(k, new JsonArray());
		return o.getAsJsonArray(k);
	}

	static List<JsonObject> objects(JsonArray a) {
		List<JsonObject> list = new ArrayList<>();
		if (a != null) for (JsonElement e : a) list.add(e.getAsJsonObject());
		return list;
	}

	static boolean has(JsonArray a, int v) {
		for (JsonElement e : a) if (e.getAsInt() == v) return true;
		return false;
	}

	/** Adds or removes v; returns whether v is in the array afterwards. */
	static boolean toggle(JsonArray a, int v, boolean on) {
		for (int i = 0; i < a.size(); i++) {
			if (a.get(i).getAsInt() == v) {
				if (!on) a.remove(i);
				return on;
			}
		}
		if (on) a.add(v);
		return on;
	}
}

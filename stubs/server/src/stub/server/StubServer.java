package stub.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The stand-in for the app's backend hosts: one HTTP server on 127.0.0.1:80 that answers each host
 * by its Host header, path and query (stubs/server/hosts maps the names here). State lives in
 * memory, seeded from stubs/server/data.json. Endpoints (key = the sign-in key, sent as ak=):
 * <pre>
 * api.animeportal.example, api.gamesite.example   (Series, News)
 *   ?c=acg&a=lists[&all=1]&limit=     {posts:[NewFan], count}
 *   ?c=acg&a=detail&id=BBSID          NewFanDetailEntity        ?c=acg&a=timeline  {mon:[..],..,sun:[..]}
 *   ?c=acg&a=info&id=BBSID            text/html (the more-info page)
 *   ?c=Nzs&a=getlist&helper=|channel=&lastid=&lasttime=&limit=[&o=like&page=]  {posts:[..], count, pages}
 *   ?c=Nzs&a=getcontent&id=|name=[&img=off]  {html, baseUrl, id, channel, title, .., commenturl, postcommenturl}
 *   ?c=Nzs&a=page&id=  text/html (the url of channel= list rows)
 *   ?c=Nzs&a=search&kw=&page=(1..)&limit=     {posts, count, pages}
 *   ?c=Nzs&a=comments&id=&page=  {comments:[{id,author,avatar,content,posttime}], count}
 *   ?c=Nzs&a=comment&id=&content=  (key)
 * acg.gamesite.example   (Forum, Users, Media)
 *   GET /Forum?zone=8700 {forums, resides}   GET /Forum/ID  ForumInfoResponse
 *   GET /Forum/ID/UserStatus   POST /Forum/ID/Clock?type=rz|dk (key) {Ok, Result:{CanCheckin,CanReside,ForumLevel}}
 *   GET /Topic?forum=ID&type=0&page=0&count=20 {List:[Article]}   GET /Topic/ID  Article (+1 view)
 *   GET /Topic/ID?star=1 {star}   POST /Topic/ID?star=1..5 (key) {Ok}   POST /Topic?forum=ID Title,Body,TypeId,AttachmentIds (key)
 *   GET /Post/TOPIC?count=&order=1|2[&ef=FLOOR] {List:[Reply]}   POST /Post/TOPIC Body,AttachmentIds (key) {Ok, Result:Reply}
 *   POST /Post/REPLY?vt=1|0 (key) {Ok, Reason, VoteGoodCount}     GET /Slider?zone=8700 {Sliders}
 *   GET /LiBao/ID   POST /LiBao/ID (key) {Ok, Result:code}        POST /Image?forum= (key; multipart) {Ok, List:[{Id,ThumbnailUrl}]}
 *   POST /User/Login|Register UserName,Password {Ok, AccessKey, Result:UserInfo}   POST /User/Logout
 *   GET /User/Me (key)   GET /User/ID   POST /User/Me Nickname,Gender (key)   POST /User/Checkin (key) +10 a day
 *   GET /User/ID|Me/Topics|Replies|Forums?page=0&count=20 {List}     GET /User/Center[?user=ID]  text/html
 *   GET /Message?page= (key) {List, UnreadCount}  POST /Message/Read (key) {Ok, Count}
 *   GET|POST /PrivateMessage/USERID Body (key) {List} | {Ok, Result}
 * location.example  GET /api/Location/DEVICE/KEY?bundle=&platform=1&lng=&lat=  [NearUserInfo] by distance
 * tq.chatrooms.example  GET /roomapi/TalkRoom?platform=2&bundle=  {Data:[{ID,Name}], searchBaseUrl, channels, colors, families}
 * any host  /api/get_msg?video_id=  {retn, result:{msgs}}   /api/post_msg?msg=&time=&video_id=  {retn, desc}
 * any host  *.png|jpg|jpeg|gif|bmp|webp  a solid-colour PNG (or the uploaded bytes)
 * Join a base URL and a path with one slash: the JDK server answers 404 to a request line "GET //Forum".
 * Non-ASCII query values must be percent-encoded (UTF-8); form bodies may carry raw UTF-8.
 * </pre>
 */
public final class StubServer {
	public static final int PORT = 80;
	private static final String STARTED = "stub.server.started";
	/** While this system property is set, every request answers 503, as an unreachable backend. */
	public static final String DOWN = "stub.server.down";
	private static Store store;

	private StubServer() {
	}

	/** Starts the server once per JVM; later calls (from any class loader) return at once. */
	public static synchronized void ensureStarted() {
		if (System.getProperty(STARTED) != null || runsHere()) return;
		try {
			store = new Store(dataFile());
			HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 50);
			server.createContext("/", StubServer::exchange);
			server.createContext("/__stub_pid", ex -> {
				byte[] pid = PID.getBytes();
				ex.sendResponseHeaders(200, pid.length);
				try (OutputStream out = ex.getResponseBody()) {
					out.write(pid);
				}
			});
			server.setExecutor(Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "stub-server");
				t.setDaemon(true);
				return t;
			}));
			// The dispatcher thread takes its daemon flag from the thread that starts it.
			Thread starter = new Thread(server::start);
			starter.setDaemon(true);
			starter.start();
			starter.join();
			System.setProperty(STARTED, "127.0.0.1:" + PORT);
		} catch (IOException | InterruptedException e) {
			throw new IllegalStateException("stand-in server did not start", e);
		}
	}

	/** Robolectric restores system properties after each test: ask the port whether this JVM serves it already. */
	private static boolean runsHere() {
		try {
			URLConnection connection = new URL("http://127.0.0.1:" + PORT + "/__stub_pid").openConnection();
			connection.setConnectTimeout(500);
			try (InputStream in = connection.getInputStream()) {
				return PID.equals(new String(in.readAllBytes()));
			}
		} catch (IOException e) {
			return false;
		}
	}

	private static final String PID = String.valueOf(ProcessHandle.current().pid());

	public static void main(String[] args) throws InterruptedException {
		ensureStarted();
		System.out.println("stand-in server on 127.0.0.1:" + PORT);
		Thread.currentThread().join();
	}

	private static File dataFile() {
		String hosts = System.getProperty("jdk.net.hosts.file");
		File f = hosts == null ? null : new File(new File(hosts).getParentFile(), "data.json");
		return f != null && f.exists() ? f : new File("stubs/server/data.json");
	}

	private static void exchange(HttpExchange ex) throws IOException {
		Res res;
		try {
			Req r = new Req(ex);
			synchronized (store) {
				res = System.getProperty(DOWN) != null ? Res.text(503, "backend down") : route(r);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			res = Res.text(500, String.valueOf(e));
		}
		if (res == null) res = Res.text(404, "not found");
		ex.getResponseHeaders().set("Content-Type", res.type);
		ex.sendResponseHeaders(res.status, res.data.length == 0 ? -1 : res.data.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(res.data);
		}
	}

	private static Res route(Req r) {
		if (Media.isImage(r.path)) return Media.image(store, r);
		if (r.path.startsWith("/api/get_msg") || r.path.startsWith("/api/post_msg")) return Chatroom.danmaku(store, r);
		switch (r.host) {
			case "api.animeportal.example":
			case "api.gamesite.example":
				String c = r.param("c").toLowerCase(Locale.ROOT);
				return c.equals("acg") ? Series.handle(store, r) : c.equals("nzs") ? News.handle(store, r) : null;
			case "acg.gamesite.example":
				switch (r.seg(0)) {
					case "user": case "message": case "privatemessage": return Users.handle(store, r);
					case "image": return Media.upload(store, r);
					default: return Forum.handle(store, r);
				}
			case "location.example":
				return Users.near(store, r);
			case "tq.chatrooms.example":
				return Chatroom.rooms(store, r);
			default:
				return null;
		}
	}

	/** One request: host without port, path with repeated slashes collapsed, query and form fields merged. */
	static final class Req {
		final String method, host, path, contentType;
		final String[] segs;
		final byte[] body;
		final Map<String, String> params = new HashMap<>();

		Req(HttpExchange ex) throws IOException {
			method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
			String h = ex.getRequestHeaders().getFirst("Host");
			host = h == null ? "" : h.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
			path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
			segs = path.replaceAll("^/|/$", "").split("/");
			String ct = ex.getRequestHeaders().getFirst("Content-Type");
			contentType = ct == null ? "" : ct.toLowerCase(Locale.ROOT);
			body = readAll(ex.getRequestBody());
			parse(ex.getRequestURI().getRawQuery());
			if (contentType.contains("x-www-form-urlencoded")) parse(new String(body, StandardCharsets.ISO_8859_1));
		}

		private void parse(String q) {
			if (q == null) return;
			for (String pair : q.split("&")) {
				int eq = pair.indexOf('=');
				String k = decode(eq < 0 ? pair : pair.substring(0, eq)), v = eq < 0 ? "" : decode(pair.substring(eq + 1));
				if (!k.isEmpty()) params.put(k, v);
			}
		}

		/** Percent-escapes and raw bytes (the server reads them as ISO-8859-1) decoded as UTF-8. */
		private static String decode(String s) {
			byte[] in = s.getBytes(StandardCharsets.ISO_8859_1);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			for (int i = 0; i < in.length; i++) {
				if (in[i] == '+') {
					out.write(' ');
				} else if (in[i] == '%' && i + 2 < in.length && Character.digit(in[i + 1], 16) >= 0 && Character.digit(in[i + 2], 16) >= 0) {
					out.write(Character.digit(in[i + 1], 16) * 16 + Character.digit(in[i + 2], 16));
					i += 2;
				} else {
					out.write(in[i]);
				}
			}
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		}

		private static byte[] readAll(InputStream in) throws IOException {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
			return out.toByteArray();
		}

		/** A parameter, "" when absent. */
		String param(String k) {
			String v = params.get(k);
			return v == null ? "" : v.trim();
		}

		int intParam(String k, int def) {
			try {
				return Integer.parseInt(param(k));
			} catch (NumberFormatException e) {
				return def;
			}
		}

		/** Path segment n, lower-cased; "" when absent. */
		String seg(int n) {
			return n < segs.length ? segs[n].toLowerCase(Locale.ROOT) : "";
		}

		int segInt(int n) {
			try {
				return Integer.parseInt(seg(n));
			} catch (NumberFormatException e) {
				return -1;
			}
		}

		boolean post() {
			return method.equals("POST");
		}

		/** The sign-in key: ak= (query or form). */
		String key() {
			return param("ak");
		}
	}

	/** One answer: status, content type and bytes. */
	static final class Res {
		final int status;
		final String type;
		final byte[] data;

		Res(int status, String type, byte[] data) {
			this.status = status;
			this.type = type;
			this.data = data;
		}

		static Res json(Object o) {
			return new Res(200, "application/json; charset=utf-8", Json.GSON.toJson(Json.element(o)).getBytes(StandardCharsets.UTF_8));
		}

		static Res html(String html) {
			return new Res(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
		}

		static Res text(int status, String text) {
			return new Res(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
		}

		static Res ok(Object... kv) {
			JsonObject o = Json.obj(kv);
			o.addProperty("Ok", true);
			return json(o);
		}

		static Res fail(String reason) {
			return json(Json.obj("Ok", false, "Reason", reason, "ResultCode", 1));
		}

		/** A call that needs the sign-in key came without a valid one. */
		static Res refuse() {
			return json(Json.obj("Ok", false, "Reason", "请先登录", "ResultCode", 401));
		}
	}
}

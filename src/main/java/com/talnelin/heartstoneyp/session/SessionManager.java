package com.talnelin.heartstoneyp.session;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.cookie.BasicClientCookie;

import java.net.HttpCookie;
import java.util.Date;
import java.util.List;

/**
 * The player's session with the bullet-comment server: the cookies it set, sent back on later calls.
 */
public class SessionManager {

	private static SessionManager instance;
	private final BasicCookieStore cookieStore = new BasicCookieStore();

	public static synchronized SessionManager getInstance() {
		if (instance == null) {
			instance = new SessionManager();
		}
		return instance;
	}

	/** The cookies still valid, or null while the session holds none. */
	public List<Cookie> getCookies() {
		cookieStore.clearExpired(new Date());
		List<Cookie> cookies = cookieStore.getCookies();
		return cookies.isEmpty() ? null : cookies;
	}

	/** Keeps the cookies of the Set-Cookie headers a host sent; an expired one removes its earlier value. */
	public void saveCookies(String host, List<String> setCookieHeaders) {
		if (setCookieHeaders == null) {
			return;
		}
		for (String header : setCookieHeaders) {
			List<HttpCookie> parsed;
			try {
				parsed = HttpCookie.parse(header);
			} catch (IllegalArgumentException e) {
				continue;
			}
			for (HttpCookie httpCookie : parsed) {
				BasicClientCookie cookie = new BasicClientCookie(httpCookie.getName(), httpCookie.getValue());
				cookie.setDomain(httpCookie.getDomain() != null ? httpCookie.getDomain() : host);
				cookie.setPath(httpCookie.getPath() != null ? httpCookie.getPath() : "/");
				if (httpCookie.getMaxAge() >= 0) {
					cookie.setExpiryDate(new Date(System.currentTimeMillis() + httpCookie.getMaxAge() * 1000L));
				}
				cookieStore.addCookie(cookie);
			}
		}
	}

	/** The Cookie header value for the next call, or null while there are no cookies. */
	public String getCookieHeader() {
		List<Cookie> cookies = getCookies();
		if (cookies == null) {
			return null;
		}
		StringBuilder header = new StringBuilder();
		for (Cookie cookie : cookies) {
			if (header.length() > 0) {
				header.append("; ");
			}
			header.append(cookie.getName()).append('=').append(cookie.getValue());
		}
		return header.toString();
	}
}

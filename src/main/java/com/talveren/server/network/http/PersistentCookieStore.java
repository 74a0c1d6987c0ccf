/*
 * Each cookie is one preference entry keyed by name, domain and path, and its value is a five-line
 * record. add writes the record, getCookies parses every record back and prunes expired ones, and
 * get filters that list by host. Every read goes straight to the preferences, so no in-memory copy
 * has to be kept in step.
 */
package com.talveren.server.network.http;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Cookies kept in SharedPreferences, so the session survives a restart. Every instance reads and
 * writes the same preferences, so clear() on any instance ends the session for all of them.
 */
public class PersistentCookieStore implements CookieStore {
	private static final String PREFS = "CookiePrefsFile";
	private final SharedPreferences prefs;

	public PersistentCookieStore(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	private static String key(HttpCookie cookie) {
		// For example, cookie sid with domain .host.test and path / gives key "sid@.host.test/"; a
		// later add with the same name, domain and path overwrites it.
		return cookie.getName() + "@" + cookie.getDomain() + cookie.getPath();
	}

	/** Stored as: expiry millis (0 for a session cookie), domain, path, name, value; one per line. */
	@Override
	public void add(URI uri, HttpCookie cookie) {
		// A max-age of 0 means the server is deleting the cookie, so the stored entry is removed
		// rather than written.
		if (cookie.getMaxAge() == 0) {
			prefs.edit().remove(key(cookie)).apply();
			return;
		}
		// A negative max-age stores 0, which getCookies never expires; a max-age of 3600 stores
		// now plus 3,600,000 ms.
		long expiry = cookie.getMaxAge() < 0 ? 0 : System.currentTimeMillis() + cookie.getMaxAge() * 1000;
		prefs.edit().putString(key(cookie), expiry + "\n" + cookie.getDomain() + "\n" + cookie.getPath() + "\n"
				+ cookie.getName() + "\n" + cookie.getValue()).apply();
	}

	@Override
	public List<HttpCookie> get(URI uri) {
		List<HttpCookie> out = new ArrayList<>();
		String host = uri.getHost();
		for (HttpCookie cookie : getCookies()) {
			String domain = cookie.getDomain();
			if (domain == null || host == null) continue;
			// Dropping the leading dot lets both domain forms match the same hosts: host.test
			// matches host.test and a.host.test but not otherhost.test, because the suffix match
			// needs the dot.
			if (domain.startsWith(".")) domain = domain.substring(1);
			if (host.equalsIgnoreCase(domain) || host.toLowerCase().endsWith("." + domain.toLowerCase())) {
				out.add(cookie);
			}
		}
		return out;
	}

	@Override
	public List<HttpCookie> getCookies() {
		List<HttpCookie> out = new ArrayList<>();
		long now = System.currentTimeMillis();
		for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
			// The limit of 5 keeps any newline inside the value in the last part.
			String[] parts = String.valueOf(e.getValue()).split("\n", 5);
			if (parts.length < 5) continue;
			long expiry = Long.parseLong(parts[0]);
			// Expiry 0 marks a session cookie and is kept; a past expiry deletes the entry as it
			// is read.
			if (expiry != 0 && expiry < now) {
				prefs.edit().remove(e.getKey()).apply();
				continue;
			}
			HttpCookie cookie = new HttpCookie(parts[3], parts[4]);
			cookie.setDomain(parts[1]);
			cookie.setPath(parts[2]);
			cookie.setVersion(0);
			out.add(cookie);
		}
		return out;
	}

	@Override
	public List<URI> getURIs() {
		List<URI> out = new ArrayList<>();
		for (HttpCookie cookie : getCookies()) {
			// The store keeps no original URI, so each URI is rebuilt from domain and path with an
			// http scheme; cookies that share a domain and path give one URI.
			URI uri = URI.create("http://" + cookie.getDomain() + cookie.getPath());
			if (!out.contains(uri)) out.add(uri);
		}
		return out;
	}

	@Override
	public boolean remove(URI uri, HttpCookie cookie) {
		// The key comes from the cookie alone; uri plays no part.
		boolean had = prefs.contains(key(cookie));
		prefs.edit().remove(key(cookie)).apply();
		return had;
	}

	@Override
	public boolean removeAll() {
		boolean had = !prefs.getAll().isEmpty();
		clear();
		return had;
	}

	public void clear() {
		prefs.edit().clear().apply();
	}
}

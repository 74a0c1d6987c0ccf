/*
 * execute is the single path for every request. It percent-encodes the URL, attaches cookies from
 * the CookieManager, writes a multipart, raw or empty body, stores the reply's cookies, and
 * collects status, headers and body into a Result. get, post and delete pass that Result through
 * text, which throws for a status outside 2xx, while AsyncHttpClient calls execute directly and
 * checks the status itself.
 */
package com.talveren.server.network.http;

import android.content.Context;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Blocking HTTP over HttpURLConnection that keeps the session cookie in a PersistentCookieStore.
 * A reply with a status outside 2xx, or a request that fails, throws HttpException.
 */
public class SyncHttpClient {
	private static SyncHttpClient instance;
	private CookieManager cookieManager;

	public static synchronized SyncHttpClient getInstance(Context context) {
		if (instance == null) {
			instance = new SyncHttpClient();
		}
		// The store reads the preferences of the current application on every call.
		instance.cookieManager = new CookieManager(new PersistentCookieStore(context), CookiePolicy.ACCEPT_ALL);
		// A new CookieManager replaces the old one on each call, but the cookies carry over
		// because every store reads the same preferences.
		return instance;
	}

	/** Status, headers and body of one reply. */
	static class Result {
		int status;
		Header[] headers;
		byte[] body;
	}

	public String post(Context context, String url, HttpEntity entity, String contentType) throws HttpException {
		byte[] body = new byte[0];
		// A null entity sends an empty body. A non-null entity is written to memory first, so its
		// length is known for fixed-length streaming.
		if (entity != null) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try {
				entity.writeTo(out);
			} catch (IOException e) {
				throw new HttpException(HttpException.NETWORK_ERROR, e);
			}
			body = out.toByteArray();
		}
		// execute appends "; charset=utf-8" to contentType, so callers pass it without a charset.
		return text(execute("POST", url, contentType, body, null, null));
	}

	public String post(Context context, String url, RequestParams params) throws HttpException {
		return text(execute("POST", url, null, null, params, null));
	}

	public String get(Context context, String url) throws HttpException {
		return text(execute("GET", url, null, null, null, null));
	}

	public String delete(Context context, String url) throws HttpException {
		return text(execute("DELETE", url, null, null, null, null));
	}

	private static String text(Result result) throws HttpException {
		// The body is decoded before the status check so the exception message can carry the
		// server's text, as in "HTTP 500: " followed by the body.
		String body = new String(result.body, StandardCharsets.UTF_8);
		if (result.status < 200 || result.status >= 300) {
			throw new HttpException(result.status, "HTTP " + result.status + ": " + body);
		}
		return body;
	}

	/**
	 * Callers put values into the query as they are; a character a URL can't carry (a space, a
	 * quote, non-ASCII text) is sent percent-encoded in UTF-8.
	 */
	private static String escape(String url) {
		StringBuilder sb = new StringBuilder();
		for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
			// Masking turns the bytes of a multi-byte UTF-8 character into 128 to 255 instead of
			// negative values, so each is encoded; é becomes %C3%A9 and a space becomes %20. The
			// characters %, ?, & and # pass through unchanged, so an already-encoded query stays
			// as it is.
			int c = b & 0xff;
			if (c <= 0x20 || c >= 0x7f || c == '"' || c == '<' || c == '>' || c == '{' || c == '}' || c == '|'
					|| c == '\\' || c == '^' || c == '`') {
				sb.append('%').append(String.format("%02X", c));
			} else {
				sb.append((char) c);
			}
		}
		return sb.toString();
	}

	/**
	 * Sends one request: a raw body, or the multipart form of params, or nothing. The reply is
	 * returned whatever its status; only a failure to connect or read throws.
	 */
	Result execute(String method, String url, String contentType, byte[] body, RequestParams params,
			RequestParams.ProgressListener listener) throws HttpException {
		HttpURLConnection conn = null;
		try {
			url = escape(url);
			// The cookie URI is built from the escaped URL; a URL that is still malformed throws
			// IllegalArgumentException, which is caught below as NETWORK_ERROR.
			URI uri = URI.create(url);
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.setRequestMethod(method);
			conn.setUseCaches(false);
			// The CookieManager returns a Cookie header holding the stored cookies that match this
			// host; an empty value list adds no header.
			for (Map.Entry<String, List<String>> e : cookieManager
					.get(uri, Collections.<String, List<String>>emptyMap()).entrySet()) {
				if (!e.getValue().isEmpty()) {
					conn.setRequestProperty(e.getKey(), android.text.TextUtils.join("; ", e.getValue()));
				}
			}
			if (params != null) {
				// A random UUID as the boundary makes a clash with field or file content unlikely.
				String boundary = UUID.randomUUID().toString();
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
				// The declared length comes from params, so writeTo must send exactly that many
				// bytes or the request fails.
				conn.setFixedLengthStreamingMode(params.length(boundary));
				OutputStream out = conn.getOutputStream();
				params.writeTo(out, boundary, listener);
				out.close();
			} else if ("POST".equals(method)) {
				conn.setDoOutput(true);
				if (contentType != null) {
					conn.setRequestProperty("Content-Type", contentType + "; charset=utf-8");
				}
				byte[] data = body == null ? new byte[0] : body;
				conn.setFixedLengthStreamingMode(data.length);
				OutputStream out = conn.getOutputStream();
				out.write(data);
				out.close();
			}
			Result result = new Result();
			result.status = conn.getResponseCode();
			// Cookies are stored before the body is read, so a cookie set by an error reply is
			// kept as well.
			cookieManager.put(uri, conn.getHeaderFields());
			List<Header> headers = new ArrayList<>();
			for (Map.Entry<String, List<String>> e : conn.getHeaderFields().entrySet()) {
				// HttpURLConnection reports the status line under a null key, so it is left out of
				// the headers.
				if (e.getKey() == null) continue;
				for (String value : e.getValue()) {
					headers.add(new BasicHeader(e.getKey(), value));
				}
			}
			result.headers = headers.toArray(new Header[0]);
			// For status 400 and above the body comes from getErrorStream, because getInputStream
			// throws for those. A null stream leaves the body empty.
			InputStream in = result.status >= 400 ? conn.getErrorStream() : conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) > 0) {
					bytes.write(buffer, 0, n);
				}
				in.close();
			}
			result.body = bytes.toByteArray();
			return result;
		} catch (IOException | IllegalArgumentException e) {
			throw new HttpException(HttpException.NETWORK_ERROR, e);
		} finally {
			if (conn != null) {
				// Disconnecting in finally releases the connection on success and on failure
				// alike.
				conn.disconnect();
			}
		}
	}
}

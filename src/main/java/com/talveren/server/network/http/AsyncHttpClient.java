/*
 * Posts each request on a cached thread pool through the shared SyncHttpClient and routes
 * progress, reply and failure back through the main-thread Handler. send passes no raw body and no
 * content type, so the body is either the multipart form of params or empty.
 */
package com.talveren.server.network.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests of the shared SyncHttpClient (same cookies, so the same session) on background
 * threads and reports to an AsyncHttpResponseHandler on the main thread.
 */
public class AsyncHttpClient {
	private static AsyncHttpClient instance;
	private final ExecutorService executor = Executors.newCachedThreadPool();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private Context mContext;

	public static synchronized AsyncHttpClient getInstance(Context context) {
		if (instance == null) {
			instance = new AsyncHttpClient();
		}
		// The application context is kept instead of the caller's, and it is replaced on every
		// call, so send uses the context of the latest caller.
		instance.mContext = context.getApplicationContext();
		return instance;
	}

	public void post(String url, AsyncHttpResponseHandler handler) {
		send(url, null, handler);
	}

	public void post(String url, RequestParams params, AsyncHttpResponseHandler handler) {
		send(url, params, handler);
	}

	private void send(final String url, final RequestParams params, final AsyncHttpResponseHandler handler) {
		// Fetched on the calling thread before the task is queued; getInstance also replaces the
		// client's CookieManager, but each store reads the same preferences.
		final SyncHttpClient client = SyncHttpClient.getInstance(mContext);
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					final SyncHttpClient.Result result = client.execute("POST", url, null, null, params,
							new RequestParams.ProgressListener() {
								@Override
								public void onProgress(final long written, final long total) {
									// Progress arrives on the uploading thread once per buffer
									// read, so each report is posted to the main thread instead of
									// being called directly.
									mainHandler.post(new Runnable() {
										@Override
										public void run() {
											handler.onProgress((int) written, (int) total);
										}
									});
								}
							});
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							// execute returns any status without throwing, so the 2xx check
							// happens here; for example a 404 reaches onFailure with status 404
							// and an HttpException carrying 404.
							if (result.status >= 200 && result.status < 300) {
								handler.onSuccess(result.status, result.headers, result.body);
							} else {
								handler.onFailure(result.status, result.headers, result.body,
										new HttpException(result.status, "HTTP " + result.status));
							}
						}
					});
				} catch (final HttpException e) {
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							// Only a failure to connect or read lands here, reported with status 0
							// and no headers or body.
							handler.onFailure(0, null, null, e);
						}
					});
				}
			}
		});
	}
}

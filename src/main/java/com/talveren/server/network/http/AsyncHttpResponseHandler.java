package com.talveren.server.network.http;

import org.apache.http.Header;

/**
 * Callbacks of an AsyncHttpClient request, delivered on the main thread. Override the ones
 * needed; each does nothing by default.
 */
public class AsyncHttpResponseHandler {

	/** A 2xx reply. */
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
	}

	/** Any other reply (statusCode is its status), or a failure to send it (statusCode 0). */
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
	}

	/** Bytes of the request body written so far, out of totalSize. */
	public void onProgress(int bytesWritten, int totalSize) {
	}
}

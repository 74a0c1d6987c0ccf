/*
 * Holds fields and files in insertion order and streams them as one multipart body. length
 * computes the exact byte count first, so the connection can use fixed-length streaming, and
 * writeTo must then write exactly that many bytes. Both methods build each part with the same
 * helpers, so any change to a part's layout applies to both.
 */
package com.talveren.server.network.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Form fields and files of a multipart/form-data request.
 */
public class RequestParams {
	private final Map<String, String> fields = new LinkedHashMap<>();
	private final Map<String, File> files = new LinkedHashMap<>();

	public void put(String key, Object value) {
		// Any value is stored as its String.valueOf text, so null becomes "null"; putting the same
		// key again replaces the earlier value.
		fields.put(key, String.valueOf(value));
	}

	public void put(String key, File file) throws FileNotFoundException {
		// The file is checked when it is added, so a missing file fails here rather than partway
		// through the upload.
		if (!file.isFile()) {
			throw new FileNotFoundException(file.getPath());
		}
		files.put(key, file);
	}

	/** Listener for the bytes of the body written so far. */
	interface ProgressListener {
		void onProgress(long written, long total);
	}

	private byte[] fieldPart(String boundary, String key, String value) {
		return ("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + key + "\"\r\n\r\n" + value + "\r\n")
				.getBytes(StandardCharsets.UTF_8);
	}

	private byte[] fileHead(String boundary, String key, File file) {
		return ("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + key + "\"; filename=\"" + file.getName()
				+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8);
	}

	private byte[] end(String boundary) {
		return ("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
	}

	long length(String boundary) {
		// Starts from the closing boundary. With boundary B and one field a=1, the field part is
		// 52 bytes and "--B--\r\n" is 7, so the total is 59.
		long total = end(boundary).length;
		for (Map.Entry<String, String> e : fields.entrySet()) {
			total += fieldPart(boundary, e.getKey(), e.getValue()).length;
		}
		for (Map.Entry<String, File> e : files.entrySet()) {
			// Each file adds its head, its size on disk and the CRLF written after its content.
			// The file must keep that size until writeTo finishes, or the bytes written will not
			// match the declared length.
			total += fileHead(boundary, e.getKey(), e.getValue()).length + e.getValue().length() + 2;
		}
		return total;
	}

	void writeTo(OutputStream out, String boundary, ProgressListener listener) throws IOException {
		long total = length(boundary);
		long written = 0;
		for (Map.Entry<String, String> e : fields.entrySet()) {
			byte[] part = fieldPart(boundary, e.getKey(), e.getValue());
			out.write(part);
			written += part.length;
		}
		// Fields are written without any progress report, so the first report, made after the
		// first file read, already counts every field.
		byte[] buffer = new byte[8192];
		for (Map.Entry<String, File> e : files.entrySet()) {
			byte[] head = fileHead(boundary, e.getKey(), e.getValue());
			out.write(head);
			written += head.length;
			InputStream in = new FileInputStream(e.getValue());
			try {
				int n;
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
					written += n;
					if (listener != null) listener.onProgress(written, total);
				}
			} finally {
				// Closing in finally releases the file even when a read or write fails.
				in.close();
			}
			out.write('\r');
			out.write('\n');
			written += 2;
		}
		byte[] end = end(boundary);
		out.write(end);
		// The last report adds the closing boundary, so written reaches total when no file has
		// changed size.
		if (listener != null) listener.onProgress(written + end.length, total);
	}
}

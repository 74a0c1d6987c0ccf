/*
 * Holds one logistics tracking entry: a status message and its timestamp, which is kept as an
 * unparsed string.
 */
package com.talveren.server.response;

public class ItemTrack {
	private String message;
	private String ts;

	/**
	 * @param message
	 *            节点状态
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	public String getMessage() {
		return this.message;
	}

	public void setTs(String ts) {
		this.ts = ts;
	}

	public String getTs() {
		return this.ts;
	}

}

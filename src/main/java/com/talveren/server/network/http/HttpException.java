package com.talveren.server.network.http;

/**
 * A request that could not be sent, answered with an HTTP error, or whose reply could not be
 * parsed. code is the HTTP status, or one of the negative codes below.
 */
public class HttpException extends Exception {
	/** the request could not be sent or its reply could not be read */
	public static final int NETWORK_ERROR = -200;
	/** no network is connected */
	public static final int NO_NETWORK = -400;
	/** the reply is not the JSON the caller expects */
	public static final int PARSE_ERROR = -666;

	private final int code;

	public HttpException(int code, String message) {
		super(message);
		this.code = code;
	}

	public HttpException(int code, Throwable cause) {
		super(cause.getMessage(), cause);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}

package com.talveren.server.response;

/**
 * The reply envelope every endpoint sends: code 200 on success, 900 when the session has ended;
 * message explains a failure and result carries the endpoint's data.
 */
public class Response {
	private int code;
	private String message;
	private Object result;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Object getResult() {
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}
}

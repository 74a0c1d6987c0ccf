/*
 * Wraps a single pay password string for a check request; it can be built empty and filled through
 * setPwd.
 */
package com.talveren.server.request;

public class CheckPayPwdRequest {

	String pwd;

	public CheckPayPwdRequest(String pwd) {
		super();
		this.pwd = pwd;
	}

	public CheckPayPwdRequest() {
		super();
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

}

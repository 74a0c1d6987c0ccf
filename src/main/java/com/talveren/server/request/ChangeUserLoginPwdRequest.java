/*
 * Carries the fields of a login-password change: login name, login password, old password, mobile
 * number and captcha, all as Strings.
 */
package com.talveren.server.request;

public class ChangeUserLoginPwdRequest {

	/**
	 * 登录名
	 */
	private String logName;
	/**
	 * 登录密码
	 */
	private String loginpwd;

	/**
	 * 原始密码
	 */
	private String oldpwd;

	/**
	 * 手机号码
	 */
	private String mobile;

	/**
	 * 验证码
	 */
	private String captcha;

	/**
	 * Arguments map one-to-one to the fields in declaration order; nothing is checked or trimmed,
	 * so null and empty values are kept as given.
	 */
	public ChangeUserLoginPwdRequest(String logName, String loginpwd,
			String oldpwd, String mobile, String captcha) {
		this.logName = logName;
		this.loginpwd = loginpwd;
		this.oldpwd = oldpwd;
		this.mobile = mobile;
		this.captcha = captcha;
	}

	public String getLogName() {
		return logName;
	}

	public void setLogName(String logName) {
		this.logName = logName;
	}

	public String getLoginpwd() {
		return loginpwd;
	}

	public void setLoginpwd(String loginpwd) {
		this.loginpwd = loginpwd;
	}

	public String getOldpwd() {
		return oldpwd;
	}

	public void setOldpwd(String oldpwd) {
		this.oldpwd = oldpwd;
	}

	public String getCaptcha() {
		return captcha;
	}

	public void setCaptcha(String captcha) {
		this.captcha = captcha;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}


}

/*
 * Holds a pay-password change request: a verification level, the old password and the new pay
 * password, all as Strings.
 */
package com.talveren.server.request;

public class ChangeUserPayPwdRequest {

	/**验证级别**/
	private String level;
	/**原密码**/
	private String oldPasswd;
	/**新密码**/
	private String paypwd;

	
	/**
	 * The only constructor takes all three values in the order level, old, new; there is no
	 * no-argument form.
	 */
	public ChangeUserPayPwdRequest(String level, String oldPasswd,
			String paypwd) {
		this.level = level;
		this.oldPasswd = oldPasswd;
		this.paypwd = paypwd;
	}
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public String getPaypwd() {
		return paypwd;
	}
	public void setPaypwd(String paypwd) {
		this.paypwd = paypwd;
	}
	public String getOldPasswd() {
		return oldPasswd;
	}
	public void setOldPasswd(String oldPasswd) {
		this.oldPasswd = oldPasswd;
	}

	
}

/*
 * Carries login info, a captcha answer and a key String together; the only constructor takes all
 * three, so there is no no-arg constructor, and each setter can replace a value afterwards.
 */
package com.talveren.server.request;

public class VerifyUserRequest {
    private String loginInfo;
    private String captcha;
    private String key;

    public void setLoginInfo(String loginInfo) {
        this.loginInfo = loginInfo;
    }

    public String getLoginInfo() {
        return loginInfo;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public VerifyUserRequest(String loginInfo, String captcha, String key) {
        this.loginInfo = loginInfo;
        this.captcha = captcha;
        this.key = key;
    }
}

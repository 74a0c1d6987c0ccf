/*
 * Pairs two String values, both fixed by the only constructor and replaceable through setters.
 * With no empty constructor, both arguments must be supplied, though null is accepted.
 */
package com.talveren.server.request;

/**
 * @desc    找回密码
 */
public class FindPsdSendCaptchaRequest {

    //密码重置方式
    private String findType;
    //用户名
    private String userId;

    public void setFindType(String findType) {
        this.findType = findType;
    }

    public String getFindType() {
        return findType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public FindPsdSendCaptchaRequest(String findType, String userId) {
        this.findType = findType;
        this.userId = userId;
    }
}

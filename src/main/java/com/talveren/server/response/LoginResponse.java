/*
 * Getters only, filled by deserialization; an omitted code reads 0 and an omitted result stays
 * null.
 */
package com.talveren.server.response;

/**
 * 登录应答：code、message，result 为登录用户信息（同时缓存到本地库）。
 */
public class LoginResponse {
    private int code;
    private String message;
    private UserInfoResponse result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public UserInfoResponse getResult() {
        return result;
    }
}

/*
 * All three values are fixed at construction and there are no getters, so the object exists only
 * to be serialized.
 */
package com.talveren.server.request;

/**
 * 登录请求体：用户名、密码和推送注册号（APIAction.login 以 JSON 发送）。
 */
public class LoginRequest {
    private String username;
    private String password;
    private String registrationId;

    public LoginRequest(String username, String password, String registrationId) {
        this.username = username;
        this.password = password;
        this.registrationId = registrationId;
    }
}

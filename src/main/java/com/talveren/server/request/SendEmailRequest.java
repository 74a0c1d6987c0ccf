/*
 * Both the address and the purpose are fixed at construction; neither is checked here.
 */
package com.talveren.server.request;

/**
 * 发送邮箱验证码：目标邮箱和邮件类型（例如 "EMAIL_UP_BIND_EMAIL"）。
 */
public class SendEmailRequest {
    private String email;
    /** 邮件用途 */
    private String type;

    public SendEmailRequest(String email, String type) {
        this.email = email;
        this.type = type;
    }
}

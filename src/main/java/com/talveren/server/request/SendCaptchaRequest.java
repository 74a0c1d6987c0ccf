package com.talveren.server.request;

/**
 * 发送短信验证码：经 postWidthParameter 以查询参数 phone 发送。
 */
public class SendCaptchaRequest {
    private String phone;

    public SendCaptchaRequest(String phone) {
        this.phone = phone;
    }
}

package com.talveren.server.request;

/**
 * 校验验证码：查询参数 phone 与 code（postWidthParameter 按声明顺序拼接）。
 * phone 是验证码发往的手机号、邮箱，或找回密码时服务端返回的 codekey。
 */
public class ValidateCaptchaRequest {
    private String phone;
    private String code;

    public ValidateCaptchaRequest(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}

package com.talveren.server.request;

/**
 * 修改绑定手机或邮箱（userInfo/changePorE）。
 * type 为 "phone" 时 phoneOrEmail 是新手机号，否则是新邮箱。
 */
public class ChangePhoneAndEmailRequest {
    /** 新手机号或新邮箱 */
    private String phoneOrEmail;
    /** "phone" 表示手机号，其他值表示邮箱 */
    private String type;

    public ChangePhoneAndEmailRequest(String phoneOrEmail, String type) {
        this.phoneOrEmail = phoneOrEmail;
        this.type = type;
    }
}

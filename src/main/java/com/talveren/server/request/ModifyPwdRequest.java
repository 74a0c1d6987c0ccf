package com.talveren.server.request;

/**
 * 找回密码第三步：新密码和登录名（findPwd/modifyPwd 的 JSON 体）。
 * FindBackPassword3 先传新密码、再传登录名，构造参数按这个顺序。
 */
public class ModifyPwdRequest {
    /** 新密码 */
    private String pwd;
    /** 登录名，与 findPwd/sendCaptcha 的 userId 相同 */
    private String userId;

    public ModifyPwdRequest(String pwd, String userId) {
        this.pwd = pwd;
        this.userId = userId;
    }
}

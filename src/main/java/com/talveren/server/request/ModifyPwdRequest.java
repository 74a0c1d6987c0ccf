package com.talveren.server.request;

/**
 * 找回密码第三步：新密码和登录名（findPwd/modifyPwd 的 JSON 体），以及第二步验证过的验证码和它的 codekey。
 * FindBackPassword3 先传新密码、再传登录名，构造参数按这个顺序。
 */
public class ModifyPwdRequest {
    /** 新密码 */
    private String pwd;
    /** 登录名，与 findPwd/sendCaptcha 的 userId 相同 */
    private String userId;
    /** 第二步验证通过的验证码 */
    private String code;
    /** findPwd/sendCaptcha 返回的 codekey */
    private String codekey;

    public ModifyPwdRequest(String pwd, String userId, String code, String codekey) {
        this.pwd = pwd;
        this.userId = userId;
        this.code = code;
        this.codekey = codekey;
    }
}

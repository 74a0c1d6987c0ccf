/*
 * Carries the parsed findPwd/verifyUser reply as read-only data: an outer code and message, and a
 * nested ResultBean with the account fields. Only getters exist, so any field nothing sets stays 0
 * or null.
 */
package com.talveren.server.response;

/**
 * 找回密码第一步（findPwd/verifyUser）的应答：result 为账号的登录名、绑定邮箱和手机，校验失败时 result.message 说明原因。
 */
public class VerifyUserRespone {
    private int code;
    private String message;
    /**
     * Null whenever nothing set a result, so check it before reading the account fields.
     */
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * 账号信息；校验失败时只有 message。
     */
    public static class ResultBean {
        private String loginName;
        private String uemail;
        private String umobile;
        private String message;

        public String getLoginName() {
            return loginName;
        }

        public String getUemail() {
            return uemail;
        }

        public String getUmobile() {
            return umobile;
        }

        public String getMessage() {
            return message;
        }
    }
}

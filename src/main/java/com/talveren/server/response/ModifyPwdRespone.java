/*
 * Two message fields exist: the outer one beside code, and result.message holding the prompt text.
 */
package com.talveren.server.response;

/**
 * 找回密码设置新密码（findPwd/modifyPwd）的应答：result.message 为提示语。
 */
public class ModifyPwdRespone {
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns null when the reply carries no result object.
     */
    public ResultBean getResult() {
        return result;
    }

    /**
     * 提示语。
     */
    public static class ResultBean {
        private String message;

        public String getMessage() {
            return message;
        }
    }
}

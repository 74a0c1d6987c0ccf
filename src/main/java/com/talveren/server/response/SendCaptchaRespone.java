/*
 * Models the captcha-sending reply with getters only; callers check code, then keep result.codekey
 * for the validation call.
 */
package com.talveren.server.response;

/**
 * 找回密码发送验证码（findPwd/sendCaptcha）的应答：result.codekey 用于随后的 captcha/validateCaptcha，result.message 为提示语。
 */
public class SendCaptchaRespone {
    private int code;
    private String message;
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
     * 验证码凭据和提示语。
     */
    public static class ResultBean {
        private String codekey;
        /**
         * A separate field from the outer message.
         */
        private String message;

        public String getCodekey() {
            return codekey;
        }

        public String getMessage() {
            return message;
        }
    }
}

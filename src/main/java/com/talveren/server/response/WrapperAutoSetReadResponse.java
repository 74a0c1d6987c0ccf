/*
 * Exposes the code, message and AutoSetReadResponse body of the autoSetRead reply through getters
 * only. Nothing in the class assigns them.
 */
package com.talveren.server.response;

/**
 * news/autoSetRead 的应答，界面只看 code 与 message。
 */
public class WrapperAutoSetReadResponse {
    private int code;
    private String message;
    private AutoSetReadResponse result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public AutoSetReadResponse getResult() {
        return result;
    }
}

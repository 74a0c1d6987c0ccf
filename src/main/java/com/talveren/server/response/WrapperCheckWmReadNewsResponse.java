/*
 * Holds the checkWmReadNews reply read-only. The unread count sits one level down, in the
 * CheckWmReadNewsResponse that getResult returns, which is null if nothing set it.
 */
package com.talveren.server.response;

/**
 * news/checkWmReadNews 的应答：result.count 为未读通知数。
 */
public class WrapperCheckWmReadNewsResponse {
    private int code;
    private String message;
    private CheckWmReadNewsResponse result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public CheckWmReadNewsResponse getResult() {
        return result;
    }
}

/*
 * Holds one page of notifications read-only. The page data lives inside the PagerAllNewsResponse
 * that getResult returns, which is null if unset.
 */
package com.talveren.server.response;

/**
 * news/getNews 的应答：result 为一页通知。
 */
public class WrapperPagerAllNewsResponse {
    private int code;
    private String message;
    private PagerAllNewsResponse result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PagerAllNewsResponse getResult() {
        return result;
    }
}

/*
 * The caller's array is stored by reference, so later edits change this request.
 */
package com.talveren.server.request;

/**
 * 删除多条通知（news/delNews）。
 */
public class DelNewsRequest {
    private String[] newsIds;

    public DelNewsRequest(String[] newsIds) {
        this.newsIds = newsIds;
    }
}

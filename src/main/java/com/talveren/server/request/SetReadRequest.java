/*
 * The given array is stored itself, so changing it afterwards changes this request.
 */
package com.talveren.server.request;

/**
 * 把多条通知设为已读（news/setRead）。
 */
public class SetReadRequest {
    private String[] newsIds;

    public SetReadRequest(String[] newsIds) {
        this.newsIds = newsIds;
    }
}

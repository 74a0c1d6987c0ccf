/*
 * The id is fixed at construction; there is no setter or getter.
 */
package com.talveren.server.request;

/**
 * 把一条通知设为已读（news/autoSetRead）。
 */
public class AutoSetReadRequest {
    private String newsId;

    public AutoSetReadRequest(String newsId) {
        this.newsId = newsId;
    }
}

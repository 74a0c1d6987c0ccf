/*
 * Both Integer values are fixed by the constructor, which accepts null; no accessors exist.
 */
package com.talveren.server.response;

/**
 * 发布或下架公告（notice/status）：status 1 发布，2 下架。
 */
public class NoticePublishRequest {
    private Integer id;
    private Integer status;

    public NoticePublishRequest(Integer id, Integer status) {
        this.id = id;
        this.status = status;
    }
}

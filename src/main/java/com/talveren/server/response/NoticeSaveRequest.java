/*
 * Built by setters alone; if setId is never called, id stays null, the case treated as adding a
 * new notice.
 */
package com.talveren.server.response;

/**
 * 新增或修改公告（notice/save）：id 为空时新增。
 */
public class NoticeSaveRequest {
    private Integer id;
    private String title;
    /** HTML 文本 */
    private String content;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

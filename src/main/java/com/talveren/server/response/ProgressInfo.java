/*
 * One step's status text, read-only; callers compare the code themselves.
 */
package com.talveren.server.response;

/**
 * 入驻进度中某一步的状态，status 为文本代码。
 */
public class ProgressInfo {
    private String status;

    public String getStatus() {
        return status;
    }
}

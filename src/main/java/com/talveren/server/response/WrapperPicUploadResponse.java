/*
 * Holds the video-upload reply. Unlike its result, the code and message can be written from
 * outside.
 */
package com.talveren.server.response;

/**
 * fileUpload/fixedUploadVideo 的应答；上传管理器解析失败时自己填 code 和 message。
 */
public class WrapperPicUploadResponse {
    private int code;
    private String message;
    private PicUploadResponse result;

    public int getCode() {
        return code;
    }

    /**
     * These two setters let a failure be recorded without a parsed reply. result has no setter, so
     * in that case it stays null.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public PicUploadResponse getResult() {
        return result;
    }
}

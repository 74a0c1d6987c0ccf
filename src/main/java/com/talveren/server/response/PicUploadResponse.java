/*
 * Upload reply that holds only the stored file's path; it has no setter.
 */
package com.talveren.server.response;

/**
 * 上传成功的文件：url 为相对路径，显示时前面加登录返回的 ftpserverdir。
 */
public class PicUploadResponse {
    private String url;

    public String getUrl() {
        return url;
    }
}

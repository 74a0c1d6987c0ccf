/*
 * Upload events that UploadManager delivers on the main thread: per-file progress, error and
 * parsed success, keyed by the file's 0-based position, then one batch total.
 */
package com.talveren.server.network.upload;

import com.talveren.server.response.WrapperPicUploadResponse;

/**
 * 文件上传监听类
 *
 *
 */
public interface OnUploadListener {

    void onProgress(int index, int percent, int currentSize, int totalSize);

    void onError(int index, int errorCode, String errorMessage);

    void onSuccess(int index, WrapperPicUploadResponse response);

    void onFinish(int successCount, int failedCount, int allCount);
}

/*
 * Per-file upload callbacks that UploadProgram sends to UploadManager: progress, success body, or
 * error code and message.
 */
package com.talveren.server.network.upload;

/**
 * 用以回调给隶属于 UploadManager 的 Thread
 *
 */
public interface OnThreadResultListener {

    void onProgressChange(int percent, int currentSize, int totalSize);

    void onFinish(String response);

    void onInterrupted(int errorCode, String errorMessage);


}

/*
 * Uploads one file as a multipart POST part named "file" and reports progress, the response body,
 * or an error code and message to an OnThreadResultListener. run() blocks its thread on a
 * one-count latch until a terminal callback fires, so a pool worker stays busy for the whole
 * upload.
 */
package com.talveren.server.network.upload;

import android.content.Context;
import android.text.TextUtils;

import com.talveren.server.BaseAction;
import com.talveren.server.network.http.AsyncHttpClient;
import com.talveren.server.network.http.AsyncHttpResponseHandler;
import com.talveren.server.network.http.RequestParams;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import org.apache.http.Header;

public class UploadProgram implements Runnable {
    /**
     * Starts as a path relative to the server base; the constructor replaces it with the full URL
     * from BaseAction.getURL.
     */
    private String uploadPath = "fileUpload/fixedUploadVideo";
    private UploadFile uploadFile;
    private OnThreadResultListener listener;
    private AsyncHttpClient asyncHttpClient;
    /**
     * One count, released by whichever terminal path runs: success, failure, a thrown exception or
     * a rejected path.
     */
    private CountDownLatch countDownLatch = new CountDownLatch(1);

    public UploadProgram(Context context,UploadFile uploadFile, OnThreadResultListener listener) {
        this.uploadFile = uploadFile;
        this.listener = listener;
        asyncHttpClient = AsyncHttpClient.getInstance(context);
        uploadPath = BaseAction.getURL(uploadPath);
    }

    @Override
    public void run() {
        // An empty path is reported as error code 0 without any request.
        if (TextUtils.isEmpty(uploadFile.getFilePath())) {
            listener.onInterrupted(0, "文件路径为空!");
            countDownLatch.countDown();
        } else {
            File file = new File(uploadFile.getFilePath());
            // isFile() is false for a missing path or a directory, which is also reported as code
            // 0.
            if (file.isFile()) {
                try {
                    RequestParams params = new RequestParams();
                    params.put("file", file);
                    asyncHttpClient.post(uploadPath, params, new AsyncHttpResponseHandler() {
                        @Override
                        public void onProgress(int bytesWritten, int totalSize) {
                            super.onProgress(bytesWritten, totalSize);
                            // The percent is truncated: 1 of 3 bytes gives 33.33, stored as 33;
                            // 512 of 2048 gives 25.
                            listener.onProgressChange((int) ((float) bytesWritten / totalSize * 100), bytesWritten, totalSize);
                        }

                        @Override
                        public void onSuccess(int i, Header[] headers, byte[] bytes) {
                            super.onSuccess(i, headers, bytes);
                            // The body bytes are decoded with the platform default charset.
                            listener.onFinish(new String(bytes));
                            countDownLatch.countDown();
                        }

                        @Override
                        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                            super.onFailure(i, headers, bytes, throwable);
                            // The status code and the throwable's message become the error code
                            // and message.
                            listener.onInterrupted(i, throwable.getMessage());
                            countDownLatch.countDown();
                        }
                    });
                } catch (Exception e) {
                    // Any exception while building or sending the request is reported as code 0
                    // with its message.
                    listener.onInterrupted(0,e.getMessage());
                    countDownLatch.countDown();
                }
            } else {
                listener.onInterrupted(0, "这不是文件!");
                countDownLatch.countDown();
            }
        }
        try {
            // Blocks until a terminal callback counts the latch down; on the error paths above
            // that has already happened, so this returns at once. An interrupt, such as one from
            // shutDownNow, prints the trace and returns.
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


}

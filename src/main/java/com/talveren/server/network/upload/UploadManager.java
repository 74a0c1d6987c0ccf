/*
 * Runs a batch of file uploads on a fixed-size thread pool and reports per-file progress, results
 * and the batch total through OnUploadListener on the main thread. addFile queues files; start()
 * copies the queue into uploadFileList, empties it and submits one UploadProgram per file. Each
 * worker callback fills that file's Bundle and posts it as a Message to UploadHandler, which turns
 * it into a listener call and parses success bodies into WrapperPicUploadResponse. successCount,
 * failedCount and isRunning are shared across the run, and checkRun ends it when the two counts
 * add up to the batch size.
 */
package com.talveren.server.network.upload;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.talveren.server.response.WrapperPicUploadResponse;
import com.talveren.server.utils.NLog;
import com.talveren.server.utils.json.JsonMananger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UploadManager {
    /**
     * Passed to each UploadProgram created by start(); replaced on every getInstance call.
     */
    private Context mContext;
    /**
     * Files queued for the next start(); start() copies and then empties it, so files added during
     * a run wait for the following one.
     */
    private List<UploadFile> tempFile;
    /**
     * Files of the current or most recent run, in submission order; an entry's index equals the
     * position reported to OnUploadListener.
     */
    private List<UploadFile> uploadFileList;
    private ExecutorService executor;
    private UploadHandler handler;
    private OnUploadListener uploadListener;
    /**
     * Pool size for the next start(); the pool is built there, so changing it during a run does
     * not affect that run.
     */
    private int threadCore = 3;
    /**
     * Per-run tallies written from the upload callbacks; checkRun sets them back to 0 when a run
     * completes.
     */
    int successCount = 0;
    int failedCount = 0;
    /**
     * Set by start() and cleared by checkRun once every file has reported, or by getInstance.
     */
    private boolean isRunning = false;

    private static UploadManager instance;

    /**
     * Lazily creates the single instance under a class lock with a second null check, then on
     * every call stores the given context and sets isRunning to false.
     */
    public static UploadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager();
                }
            }
        }
        instance.mContext = context;
        instance.isRunning = false;
        return instance;
    }


    /**
     * The handler is bound to the main looper here, so all listener callbacks except the
     * empty-start case run on the main thread.
     */
    public UploadManager() {
        handler = new UploadHandler(this);
        uploadFileList = new ArrayList<>();
        tempFile = new ArrayList<>();
        successCount = 0;
        failedCount = 0;
    }

    /**
     * 添加一个上传的文件
     *
     * @param file uploadFile
     */
    public UploadManager addFile(UploadFile file) {
        // Only files with a non-empty local path and an empty URL are queued; a file whose URL is
        // already set, or whose path is empty, is ignored without notice.
        if (!TextUtils.isEmpty(file.getFilePath()) && TextUtils.isEmpty(file.getUrl())) {
            tempFile.add(file);
        }
        return this;
    }

    /**
     * 添加多个上传的文件
     *
     * @param files 文件
     */
    public UploadManager addFile(List<UploadFile> files) {
        // Replaces the queue with the given list itself, with no path or URL filtering.
        tempFile = files;
        return this;
    }

    public int getReadySize() {
        return tempFile.size();
    }

    /**
     * Leaves tempFile as a new empty list after emptying the old one.
     */
    public void clear() {
        tempFile.clear();
        tempFile = new ArrayList<>();
    }

    /**
     * 设置线程池的大小(默认为 3 )
     *
     * @param threadCore 核心池大小
     */
    public UploadManager setThreadCount(int threadCore) {
        // Applied at the next start(), which passes it to Executors.newFixedThreadPool; a value
        // below 1 makes that call throw IllegalArgumentException.
        this.threadCore = threadCore;
        return this;
    }

    public UploadManager setOnUploadListener(OnUploadListener listener) {
        this.uploadListener = listener;
        return this;
    }

    /**
     * Interrupts running workers and drops uploads not yet begun; does nothing before the first
     * start().
     */
    public void shutDownNow() {
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    /**
     * The index counts from 0 like the listener positions; an index at or past the list size gives
     * null.
     */
    public String getId(int index) {
        if (index < uploadFileList.size()) {
            return uploadFileList.get(index).getId();
        } else {
            return null;
        }
    }

    public UploadFile getUploadFile(int index) {
        if (index < uploadFileList.size()) {
            return uploadFileList.get(index);
        } else {
            return null;
        }
    }

    /**
     * Returns the live list of the current or last run, not the queued files.
     */
    public List<UploadFile> getList() {
        return uploadFileList;
    }

    /**
     * 开始执行上传任务
     */
    public UploadManager start() {
        // 若没有任务,则直接回调完成
        if (tempFile.size() == 0) {
            // With nothing queued, onFinish(0, 0, 0) is called directly on the calling thread
            // rather than through the handler.
            NLog.e("UploadManager","未添加上传任务");
            if (uploadListener != null) {
                uploadListener.onFinish(0, 0, 0);
            }
            return this;
        }
        //当正在运行上传任务时候,不能重新创建上传任务
        if (isRunning) {
            // A second start() during a run is ignored and the newly queued files stay in
            // tempFile.
            NLog.e("UploadManager","正在运行，暂不执行");
            return this;
        }
        isRunning = true;
        // Snapshot first, then clear the queue, so uploadFileList is fixed for this run while
        // addFile keeps working.
        uploadFileList = new ArrayList<>(tempFile);
        clear();
        // A fresh pool per run; since each UploadProgram blocks its worker until its upload ends,
        // at most threadCore files upload at once.
        executor = Executors.newFixedThreadPool(threadCore);
        final int size = uploadFileList.size();
        int position = 0;
        for (UploadFile uploadFile : uploadFileList) {
            // One Bundle per file holds its position and is reused for each of that file's
            // messages.
            final Bundle bundle = new Bundle();
            bundle.putInt(THREAD_POSITION, position);
            // position goes into the Bundle as a 0-based value while index is 1-based: for three
            // files the bundles hold 0, 1, 2 and index is 1, 2, 3.
            final int index = ++position;
            executor.submit(new UploadProgram(mContext,uploadFile, new OnThreadResultListener() {
                @Override
                public void onProgressChange(int percent, int currentSize, int totalSize) {
                    bundle.putInt(THREAD_PERCENT, percent);
                    bundle.putInt(THREAD_CURRENT_SIZE, currentSize);
                    bundle.putInt(THREAD_TOTAL_SIZE, totalSize);
                    Message.obtain(handler, THREAD_PROGRESS_CODE, bundle).sendToTarget();
                }

                @Override
                public void onFinish(String result) {
                    // The counter is raised before checkRun is called, so the completing file is
                    // included in the sum it checks.
                    successCount++;
                    bundle.putString(THREAD_RESPONE, result);
                    Message.obtain(handler, THREAD_FINISH_CODE, bundle).sendToTarget();
                    checkRun(index, size, successCount, failedCount);
                }

                @Override
                public void onInterrupted(int errorCode, String message) {
                    failedCount++;
                    bundle.putInt(THREAD_STATUS_CODE, errorCode);
                    bundle.putString(THREAD_RESPONE, message);
                    Message.obtain(handler, THREAD_INTERRUPT_CODE, bundle).sendToTarget();
                    checkRun(index, size, successCount, failedCount);
                }
            }));
        }
        // Stops accepting new tasks but lets every submitted upload run to its end.
        executor.shutdown();
        return this;
    }

    /**
     * Completes the run when successes plus failures reach the batch size. For three files with
     * two successes and one failure, the third callback sees 2 + 1 == 3, clears isRunning and
     * posts onFinish(2, 1, 3).
     */
    protected void checkRun(int index, int size, int successCount, int failedCount) {
        if (size == successCount + failedCount) {
            isRunning = false;
            final Bundle allBundle = new Bundle();
            allBundle.putInt(THREAD_SUCCESS_COUNT, successCount);
            allBundle.putInt(THREAD_ERROR_COUNT, failedCount);
            allBundle.putInt(THREAD_ALL_COUNT, size);
            // The Bundle already holds the counts taken from the parameters, so zeroing the fields
            // here does not alter what is posted and readies them for the next run.
            this.successCount = 0;
            this.failedCount = 0;
            Message.obtain(handler, THREAD_ALL_FINISH_CODE, allBundle).sendToTarget();
        }
    }

    /**
     * Message what values that select the branch in UploadHandler.handleMessage.
     */
    private static final int THREAD_PROGRESS_CODE = 100;
    private static final int THREAD_FINISH_CODE = 101;
    private static final int THREAD_INTERRUPT_CODE = 102;
    private static final int THREAD_ALL_FINISH_CODE = 103;

    /**
     * Bundle keys; THREAD_RESPONE carries the success body or the error message, depending on the
     * message code.
     */
    private static final String THREAD_POSITION = "THREAD_POSITION";
    private static final String THREAD_PERCENT = "THREAD_PERCENT";
    private static final String THREAD_CURRENT_SIZE = "THREAD_CURRENT_SIZE";
    private static final String THREAD_TOTAL_SIZE = "THREAD_TOTAL_SIZE";
    private static final String THREAD_STATUS_CODE = "THREAD_STATUS_CODE";
    private static final String THREAD_RESPONE = "THREAD_RESPONE";

    private static final String THREAD_SUCCESS_COUNT = "THREAD_SUCCESS_COUNT";
    private static final String THREAD_ERROR_COUNT = "THREAD_ERROR_COUNT";
    private static final String THREAD_ALL_COUNT = "THREAD_ALL_COUNT";

    /**
     * Holds the manager through a WeakReference so queued messages do not keep it reachable, and
     * handles them on the main looper.
     */
    private static class UploadHandler extends Handler {
        private WeakReference<UploadManager> weakReference;

        private UploadHandler(UploadManager manager) {
            super(Looper.getMainLooper());
            this.weakReference = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(Message msg) {
            UploadManager uploadManager = weakReference.get();
            // Messages are dropped once the manager is gone or no listener is set.
            if (uploadManager == null || uploadManager.uploadListener == null) {
                return;
            }
            Bundle bundle = (Bundle) msg.obj;
            int position = 0;
            switch (msg.what) {
                case THREAD_PROGRESS_CODE:
                    position = bundle.getInt(THREAD_POSITION);
                    int percent = bundle.getInt(THREAD_PERCENT);
                    int currentSize = bundle.getInt(THREAD_CURRENT_SIZE);
                    int totalSize = bundle.getInt(THREAD_TOTAL_SIZE);
                    uploadManager.uploadListener.onProgress(position, percent, currentSize, totalSize);
                    break;
                case THREAD_FINISH_CODE:
                    position = bundle.getInt(THREAD_POSITION);
                    String response = bundle.getString(THREAD_RESPONE);
                    WrapperPicUploadResponse result = new WrapperPicUploadResponse();
                    // If parsing throws, the listener still gets onSuccess, with a fresh response
                    // object whose code is 500 and a retry message.
                    try {
                        result = JsonMananger.jsonToBean(response, WrapperPicUploadResponse.class);
                    } catch (Exception e) {
                        result.setCode(500);
                        result.setMessage("服务器异常，请重试!");
                    }
                    uploadManager.uploadListener.onSuccess(position, result);
                    break;
                case THREAD_INTERRUPT_CODE:
                    position = bundle.getInt(THREAD_POSITION);
                    int errorCode = bundle.getInt(THREAD_STATUS_CODE);
                    String errorMeessage = bundle.getString(THREAD_RESPONE);
                    uploadManager.uploadListener.onError(position, errorCode, errorMeessage);
                    break;
                // Sent by checkRun when every file of the run has reported.
                case THREAD_ALL_FINISH_CODE:
                    int successCount = bundle.getInt(THREAD_SUCCESS_COUNT);
                    int errorNum = bundle.getInt(THREAD_ERROR_COUNT);
                    int allCount = bundle.getInt(THREAD_ALL_COUNT);
                    uploadManager.uploadListener.onFinish(successCount, errorNum, allCount);
                    break;
            }
        }

    }
}

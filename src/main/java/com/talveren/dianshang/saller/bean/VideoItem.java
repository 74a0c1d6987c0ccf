package com.talveren.dianshang.saller.bean;

import java.io.Serializable;

/**
 * A video on the device: its file path and size in bytes.
 */
public class VideoItem implements Serializable {

    private final String path;
    private final long size;

    public VideoItem(String path, long size) {
        this.path = path;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }
}

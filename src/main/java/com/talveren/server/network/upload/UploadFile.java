package com.talveren.server.network.upload;

import java.util.UUID;

/**
 * One file to upload: its local path, and once uploaded the address the server returned. type,
 * parent and position tell the caller where the returned address belongs.
 */
public class UploadFile {
    private String id;
    private String filePath;
    private String url;
    private int type;
    private int parent;
    private int position;

    public static UploadFile file(String filePath) {
        UploadFile file = new UploadFile();
        file.id = UUID.randomUUID().toString();
        file.filePath = filePath;
        return file;
    }

    public String getId() {
        return id;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getParent() {
        return parent;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

package com.talveren.server.response;

/**
 * One tracking entry: when, a short status and the text. The logistics screen also builds entries
 * itself (the receiving address as the first row).
 */
public class LastResultData {

    private String time;
    private String status;
    private String context;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}

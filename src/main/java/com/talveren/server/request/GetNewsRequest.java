/*
 * Holds an Integer page and the String wmRead; the one-argument constructor leaves wmRead null,
 * while the two-argument one sets both. Neither value is checked.
 */
package com.talveren.server.request;

public class GetNewsRequest {

    private Integer page;
    private String wmRead;

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPage() {
        return page;
    }

    public void setWmRead(String wmRead) {
        this.wmRead = wmRead;
    }

    public String getWmRead() {
        return wmRead;
    }

    public GetNewsRequest(Integer page, String wmRead) {
        this.page = page;
        this.wmRead = wmRead;
    }

    public GetNewsRequest(Integer page) {
        this.page = page;
    }
}

/*
 * Pairs an ExecuteResult with a wmContext string; both start null and change only through their
 * setters.
 */
package com.talveren.server.response;

public class AutoSetReadResponse {
    private ExecuteResult result;

    public void setResult(ExecuteResult result) {
        this.result = result;
    }

    public ExecuteResult getResult() {
        return result;
    }

    private String wmContext;

    public void setWmContext(String wmContext) {
        this.wmContext = wmContext;
    }

    public String getWmContext() {
        return wmContext;
    }
}

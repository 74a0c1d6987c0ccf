/*
 * Read-only count; as an int, an omitted count reads 0.
 */
package com.talveren.server.response;

/**
 * 未读通知数。
 */
public class CheckWmReadNewsResponse {
    private int count;

    public int getCount() {
        return count;
    }
}

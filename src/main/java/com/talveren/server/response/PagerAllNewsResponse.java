/*
 * One page of notice records, exposed through a getter only, with no setter.
 */
package com.talveren.server.response;

import java.util.List;

/**
 * 一页通知，records 按时间倒序。
 */
public class PagerAllNewsResponse {
    private List<AllNewsResponse> records;

    public List<AllNewsResponse> getRecords() {
        return records;
    }
}

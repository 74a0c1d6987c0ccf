/*
 * Read-only holder filled by deserialization; cid is a primitive int, so it reads 0 when omitted.
 */
package com.talveren.server.response;

/**
 * One platform category (category/getFirstCategory, category/getChildCategory).
 */
public class CategoryResponse {

    private int cid;
    private String cname;

    public int getCid() {
        return cid;
    }

    public String getCname() {
        return cname;
    }
}

/*
 * Holds the complaint-list reply read-only. getResult returns the list in the order received, or
 * null if nothing set it.
 */
package com.talveren.server.response;

import java.util.List;

/**
 * afterSaleSeller/goComplainSellerList 的应答：result 为投诉列表。
 */
public class WrapperComplainListResponse {
    private int code;
    private String message;
    private List<ComplainResponse> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ComplainResponse> getResult() {
        return result;
    }
}

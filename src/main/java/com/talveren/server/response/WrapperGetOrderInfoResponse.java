/*
 * Holds the seller order-detail reply read-only. getResult yields the GetOrderInfoResponse body,
 * or null if nothing set it.
 */
package com.talveren.server.response;

/**
 * Reply envelope of order/queryOrderInfoSeller.
 */
public class WrapperGetOrderInfoResponse {

    private int code;
    private String message;
    private GetOrderInfoResponse result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public GetOrderInfoResponse getResult() {
        return result;
    }
}

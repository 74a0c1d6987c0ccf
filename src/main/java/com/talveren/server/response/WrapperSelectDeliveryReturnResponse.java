/*
 * Holds the delivery data for one return read-only. getResult yields the
 * SelectDeliveryReturnResponse body, or null if nothing set it.
 */
package com.talveren.server.response;

/**
 * Reply envelope of delivery/selectDeliveryMessageByTradeReturnId.
 */
public class WrapperSelectDeliveryReturnResponse {

    private int code;
    private String message;
    private SelectDeliveryReturnResponse result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public SelectDeliveryReturnResponse getResult() {
        return result;
    }
}

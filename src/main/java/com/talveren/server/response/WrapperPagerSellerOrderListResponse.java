/*
 * Holds the seller order-list reply read-only. Its body sits in the PagerSellerOrderListResponse
 * from getResult, which is null if nothing set it.
 */
package com.talveren.server.response;

/**
 * Reply envelope of order/querySeller.
 */
public class WrapperPagerSellerOrderListResponse {

    private int code;
    private String message;
    private PagerSellerOrderListResponse result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PagerSellerOrderListResponse getResult() {
        return result;
    }
}

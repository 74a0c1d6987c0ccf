/*
 * Holds the seller refund-detail reply read-only. getResult yields the RefundSellerResponse body,
 * or null if nothing set it.
 */
package com.talveren.server.response;

/**
 * Reply envelope of afterSaleSeller/refundInfoSeller.
 */
public class WrapperRefundSellerResponse {

    private int code;
    private String message;
    private RefundSellerResponse result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public RefundSellerResponse getResult() {
        return result;
    }
}

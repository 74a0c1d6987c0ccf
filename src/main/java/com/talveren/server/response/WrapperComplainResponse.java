/*
 * Holds the single-complaint reply read-only: code, message and a ComplainDetailResponse body that
 * stays null if nothing set it.
 */
package com.talveren.server.response;

/**
 * afterSaleSeller/goComplainSellerAdd 的应答：result 为投诉详情。
 */
public class WrapperComplainResponse {
    private int code;
    private String message;
    private ComplainDetailResponse result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ComplainDetailResponse getResult() {
        return result;
    }
}

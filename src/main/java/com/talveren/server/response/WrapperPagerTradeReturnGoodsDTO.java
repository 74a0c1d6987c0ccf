/*
 * Holds the seller refund-list reply read-only. getResult yields the PagerTradeReturnGoodsDTO
 * body, or null if nothing set it.
 */
package com.talveren.server.response;

/**
 * Reply envelope of afterSaleSeller/refundSellerList.
 */
public class WrapperPagerTradeReturnGoodsDTO {

    private int code;
    private String message;
    private PagerTradeReturnGoodsDTO result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PagerTradeReturnGoodsDTO getResult() {
        return result;
    }
}

/*
 * Wraps one order id as a primitive long, so it can never be null and is set through the only
 * constructor.
 */
package com.talveren.server.request;

/**
 *  点击合并付款下单
 */
public class ToOrdersDetailsRequest {

    private long orderId;

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getOrderId() {
        return orderId;
    }

    public ToOrdersDetailsRequest(long orderId) {
        this.orderId = orderId;
    }
}

package com.talveren.server.request;

/**
 *  点击合并付款下单
 */
public class ToOrdersDetailsRequest {

    /**
     * A float holds whole numbers exactly only up to 16,777,216. An orderId of 16,777,217 is
     * stored as 16,777,216.
     */
    private float orderId;

    public void setOrderId(float orderId) {
        this.orderId = orderId;
    }

    public float getOrderId() {
        return orderId;
    }

    public ToOrdersDetailsRequest(float orderId) {
        this.orderId = orderId;
    }
}

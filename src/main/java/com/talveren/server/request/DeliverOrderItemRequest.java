package com.talveren.server.request;

/**
 * Body of delivery/deliverOrderItem: moves one order item to a new state (the screens send "3",
 * shipped).
 */
public class DeliverOrderItemRequest {

    private String orderId;
    private String orderItemId;
    private String state;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public void setState(String state) {
        this.state = state;
    }
}

/*
 * Carries the three string keys for a delivery lookup by order: order id, sub-order id and SKU id.
 */
package com.talveren.server.request;

/**
 * 按订单查看物流信息
 */
public class SelectDeliverMessageByOrderIdRequest {

    /**
     * skuId
     */
    private String skuId;

    /**
     * 订单编号
     */
    private String orderId;

    /**
     * 子订单编号
     */
    private String orderItemId;

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public SelectDeliverMessageByOrderIdRequest() {
    }

    /**
     * The parameter order (orderItemId, skuId, orderId) differs from the field order, and all
     * three are String, so swapped arguments compile unnoticed.
     */
    public SelectDeliverMessageByOrderIdRequest(String orderItemId, String skuId, String orderId) {
        this.orderItemId = orderItemId;
        this.skuId = skuId;
        this.orderId = orderId;
    }
}

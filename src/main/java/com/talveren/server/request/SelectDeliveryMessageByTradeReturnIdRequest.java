/*
 * Carries the keys for a delivery lookup by return: an Integer return id plus string order,
 * sub-order and SKU ids. There is no no-argument constructor, so instances come only from the two
 * constructors below.
 */
package com.talveren.server.request;

/**
 * 按退单查看物流信息
 */
public class SelectDeliveryMessageByTradeReturnIdRequest {

    /**
     * skuId
     */
    private String skuId;

    /**
     * 退货订单编号
     */
    private Integer returnGoodId;

    /**
     * 订单编号
     */
    private String orderId;

    /**
     * 子订单编号
     */
    private String orderItemId;

    public void setReturnGoodId(Integer returnGoodId) {
        this.returnGoodId = returnGoodId;
    }

    public Integer getReturnGoodId() {
        return returnGoodId;
    }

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

    public SelectDeliveryMessageByTradeReturnIdRequest(Integer returnGoodId, String orderItemId, String skuId, String orderId) {
        this.returnGoodId = returnGoodId;
        this.orderItemId = orderItemId;
        this.skuId = skuId;
        this.orderId = orderId;
    }

    /**
     * Leaves orderItemId null. The three String parameters share a type, so their order must match
     * exactly, since a swap still compiles.
     */
    public SelectDeliveryMessageByTradeReturnIdRequest(Integer returnGoodId, String skuId, String orderId) {
        this.returnGoodId = returnGoodId;
        this.skuId = skuId;
        this.orderId = orderId;
    }
}

/*
 * Holds one order's foot-row values, filled through setters. Nothing is checked, parsed or
 * derived, so each getter returns exactly what was last set, or null or 0 if nothing was set.
 */
package com.talveren.dianshang.saller.ordercenter.bean;

/**
 * Foot row of an order in the flattened order lists: order number, state, buyer, amounts and
 * delivery, copied from the order (SellerOrderList).
 */
public class FooterData {

    /**
     * The creation time as text, stored as given and never parsed into a date.
     */
    private String createTime;
    private String freight;
    private String mobile;
    private String name;
    private String orderId;
    /**
     * Amounts are kept as strings, so any number formatting or arithmetic is left to the caller.
     */
    private String paymentPrice;
    private String phone;
    /**
     * refund, shipmentType and state are numeric codes this class stores without interpreting.
     */
    private int refund;
    private int shipmentType;
    private int shopId;
    private int state;
    /**
     * Held as a String, unlike the int shipmentType, and passed through as given.
     */
    private String storeDeliveryType;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPaymentPrice() {
        return paymentPrice;
    }

    public void setPaymentPrice(String paymentPrice) {
        this.paymentPrice = paymentPrice;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }

    public int getShipmentType() {
        return shipmentType;
    }

    public void setShipmentType(int shipmentType) {
        this.shipmentType = shipmentType;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStoreDeliveryType() {
        return storeDeliveryType;
    }

    public void setStoreDeliveryType(String storeDeliveryType) {
        this.storeDeliveryType = storeDeliveryType;
    }
}

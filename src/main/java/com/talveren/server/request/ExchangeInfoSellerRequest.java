/*
 * Carries seven values in mutable fields, each a nullable wrapper or a String, filled all at once
 * by the constructor and afterwards read or replaced through matching getter and setter pairs.
 * Nothing checks, converts or defaults a value, so a null passed in stays null until a setter
 * replaces it.
 */
package com.talveren.server.request;

public class ExchangeInfoSellerRequest {

    private Integer startTime;
    private String refundGoodId;
    private Integer pageNo;
    private Integer pageSize;
    /**
     * state and orderId are Integer here, while ExchangeSellerRequest declares fields of the same
     * names as String, so a value held for one class does not fit the other's setter.
     */
    private Integer state;
    private Integer endTime;
    private Integer orderId;

    public void setStartTime(Integer startTime) {
        this.startTime = startTime;
    }

    public Integer getStartTime() {
        return startTime;
    }

    public void setRefundGoodId(String refundGoodId) {
        this.refundGoodId = refundGoodId;
    }

    public String getRefundGoodId() {
        return refundGoodId;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getState() {
        return state;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setEndTime(Integer endTime) {
        this.endTime = endTime;
    }

    public Integer getEndTime() {
        return endTime;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public Integer getOrderId() {
        return orderId;
    }

    /**
     * This is the only constructor, so all seven values must be given in this order, with null for
     * any that is unused.
     */
    public ExchangeInfoSellerRequest(Integer startTime, String refundGoodId, Integer pageNo, Integer pageSize, Integer state,
                                     Integer endTime, Integer orderId) {
        this.startTime = startTime;
        this.refundGoodId = refundGoodId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.state = state;
        this.endTime = endTime;
        this.orderId = orderId;
    }
}

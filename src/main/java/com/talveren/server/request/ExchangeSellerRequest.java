/*
 * Carries seven values in mutable fields, Integers and Strings, all given by the single
 * constructor and then read or changed through per-field getters and setters. No method validates
 * or converts anything, so whatever is passed in, including null, is returned unchanged.
 */
package com.talveren.server.request;

public class ExchangeSellerRequest {

    private Integer startTime;
    private String exchangeGoodId;
    private Integer pageNo;
    private Integer pageSize;
    /**
     * state and orderId are Strings here, while ExchangeInfoSellerRequest keeps them as Integer;
     * startTime and endTime are Integer in both classes.
     */
    private String state;
    private Integer endTime;
    private String orderId;

    public void setStartTime(Integer startTime) {
        this.startTime = startTime;
    }

    public Integer getStartTime() {
        return startTime;
    }

    public void setExchangeGoodId(String exchangeGoodId) {
        this.exchangeGoodId = exchangeGoodId;
    }

    public String getExchangeGoodId() {
        return exchangeGoodId;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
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

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * The parameters follow field declaration order, so exchangeGoodId is second and the String
     * state is fifth; positions must match exactly.
     */
    public ExchangeSellerRequest(Integer startTime, String exchangeGoodId, Integer pageNo, Integer pageSize, String state,
                                 Integer endTime, String orderId) {
        this.startTime = startTime;
        this.exchangeGoodId = exchangeGoodId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.state = state;
        this.endTime = endTime;
        this.orderId = orderId;
    }
}

/*
 * Holds the filters of a seller's paged refund list: page number and size, state, order id,
 * refund-goods id and a start/end time range. Four constructors set different subsets of these,
 * and every field they skip stays null until its setter is called.
 */
package com.talveren.server.request;

public class RefundSellerListRequest {
    private Integer pageNo;

    private Integer state;

    private Long orderId;

    /**
     * The start and end times are Integer, so any time value passed must fit in 32 bits.
     */
    private Integer startTime;

    /**
     * Here the refund-goods id is a String, while RefundInfoSellerRequest holds the same kind of
     * id as a Long.
     */
    private String refundGoodId;

    private Integer pageSize;

    private Integer endTime;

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

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getOrderId() {
        return orderId;
    }

    /**
     * The parameter order is not the field order: startTime comes first and orderId last. Match
     * the arguments by position carefully.
     */
    public RefundSellerListRequest(Integer startTime, String refundGoodId, Integer pageNo, Integer pageSize, Integer state, Integer endTime, Long orderId) {
        this.startTime = startTime;
        this.refundGoodId = refundGoodId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.state = state;
        this.endTime = endTime;
        this.orderId = orderId;
    }

    /**
     * Only the page number is set; every other filter stays null.
     */
    public RefundSellerListRequest(Integer pageNo) {
        this.pageNo = pageNo;
    }

    /**
     * This sets page, order id and state. The other overload is told apart by having two
     * arguments, so it cannot be confused with this one.
     */
    public RefundSellerListRequest(Integer pageNo, Long orderId, Integer state) {
        this.pageNo = pageNo;
        this.orderId = orderId;
        this.state = state;
    }

    /**
     * This sets page and state, and leaves pageSize, orderId, times and refundGoodId null.
     */
    public RefundSellerListRequest(Integer pageNo, Integer state) {
        this.pageNo = pageNo;
        this.state = state;
    }
}

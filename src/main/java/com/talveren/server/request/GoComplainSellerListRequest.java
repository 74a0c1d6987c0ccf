/*
 * Holds twelve values, eight Strings and four Integers, given together through the single
 * constructor and then read or changed through per-field accessors. Nothing checks or converts a
 * value. The class mirrors GoComplainSellerAddRequest field for field, but they share no code, so
 * a change to one leaves the other as it was.
 */
package com.talveren.server.request;

public class GoComplainSellerListRequest {

    private String tradeReturnid;
    private String complainid;
    private String flag;
    private String status;
    private Integer pageNo;
    /**
     * createTimeEnd comes before createTimeStart in both the field list and the constructor, so
     * positional callers must supply the end first.
     */
    private Integer createTimeEnd;
    private Integer createTimeStart;
    /**
     * pageNo and pageSize are nullable Integers with no default or bound applied here.
     */
    private Integer pageSize;
    private String complaintype;
    private String orderId;
    private String isDB;
    private String sellerOrBuyer;

    public void setTradeReturnid(String tradeReturnid) {
        this.tradeReturnid = tradeReturnid;
    }

    public String getTradeReturnid() {
        return tradeReturnid;
    }

    public void setComplainid(String complainid) {
        this.complainid = complainid;
    }

    public String getComplainid() {
        return complainid;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setCreateTimeEnd(Integer createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public Integer getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setCreateTimeStart(Integer createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public Integer getCreateTimeStart() {
        return createTimeStart;
    }

    public void setComplaintype(String complaintype) {
        this.complaintype = complaintype;
    }

    public String getComplaintype() {
        return complaintype;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setSellerOrBuyer(String sellerOrBuyer) {
        this.sellerOrBuyer = sellerOrBuyer;
    }

    public String getSellerOrBuyer() {
        return sellerOrBuyer;
    }

    public void setIsDB(String isDB) {
        this.isDB = isDB;
    }

    public String getIsDB() {
        return isDB;
    }

    /**
     * All twelve parameters are positional and follow field order; runs of same-typed parameters
     * let a swapped pair compile unnoticed, so argument positions must be matched exactly. Null is
     * accepted for every one.
     */
    public GoComplainSellerListRequest(String tradeReturnid, String complainid, String flag, String status,
                                       Integer pageNo, Integer createTimeEnd, Integer createTimeStart, Integer pageSize,
                                       String complaintype, String orderId, String isDB, String sellerOrBuyer) {
        this.tradeReturnid = tradeReturnid;
        this.complainid = complainid;
        this.flag = flag;
        this.status = status;
        this.pageNo = pageNo;
        this.createTimeEnd = createTimeEnd;
        this.createTimeStart = createTimeStart;
        this.pageSize = pageSize;
        this.complaintype = complaintype;
        this.orderId = orderId;
        this.isDB = isDB;
        this.sellerOrBuyer = sellerOrBuyer;
    }
}

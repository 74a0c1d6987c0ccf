/*
 * Holds twelve values, nine Strings and three Integers, each with a getter and setter. No
 * constructor is declared, so Java supplies a public no-argument one and every field starts null
 * until its setter runs. Nothing validates or converts a value, and getters return exactly what
 * was stored.
 */
package com.talveren.server.request;

/**
 * 出库单列表
 */
public class GetOutListRequest {
    /**
     * clientOrderNo is an Integer while deliverNo and sourceOrderNo are Strings, so order
     * references in the same request differ in type.
     */
    private Integer clientOrderNo;
    private String creator;
    /**
     * The two delivery dates and deliverOrderStart and deliverOrderEnd are plain Strings; no
     * method here compares a start with its end, so an end earlier than its start is stored as
     * given.
     */
    private String deliverDateFrom;
    private String deliverDateTo;
    private String deliverNo;
    private String deliverOrderEnd;
    private String deliverOrderStart;
    private Integer deliverOrderStatus;
    private String deliverWareCode;
    /**
     * page and row are nullable Integers with no default and no lower bound enforced in this
     * class.
     */
    private Integer page;
    private Integer row;
    private String sourceOrderNo;

    public Integer getClientOrderNo() {
        return this.clientOrderNo;
    }

    public void setClientOrderNo(Integer clientOrderNo) {
        this.clientOrderNo = clientOrderNo;
    }

    public String getCreator() {
        return this.creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getDeliverNo() {
        return this.deliverNo;
    }

    public void setDeliverNo(String deliverNo) {
        this.deliverNo = deliverNo;
    }

    public String getDeliverOrderEnd() {
        return this.deliverOrderEnd;
    }

    public void setDeliverOrderEnd(String deliverOrderEnd) {
        this.deliverOrderEnd = deliverOrderEnd;
    }

    public String getDeliverOrderStart() {
        return this.deliverOrderStart;
    }

    public void setDeliverOrderStart(String deliverOrderStart) {
        this.deliverOrderStart = deliverOrderStart;
    }

    public Integer getDeliverOrderStatus() {
        return this.deliverOrderStatus;
    }

    public void setDeliverOrderStatus(Integer deliverOrderStatus) {
        this.deliverOrderStatus = deliverOrderStatus;
    }

    public String getDeliverWareCode() {
        return this.deliverWareCode;
    }

    public void setDeliverWareCode(String deliverWareCode) {
        this.deliverWareCode = deliverWareCode;
    }

    public Integer getPage() {
        return this.page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getRow() {
        return this.row;
    }

    public void setRow(Integer row) {
        this.row = row;
    }

    public String getSourceOrderNo() {
        return this.sourceOrderNo;
    }

    public void setSourceOrderNo(String sourceOrderNo) {
        this.sourceOrderNo = sourceOrderNo;
    }

    public String getDeliverDateFrom() {
        return this.deliverDateFrom;
    }

    public void setDeliverDateFrom(String deliverDateFrom) {
        this.deliverDateFrom = deliverDateFrom;
    }

    public String getDeliverDateTo() {
        return this.deliverDateTo;
    }

    public void setDeliverDateTo(String deliverDateTo) {
        this.deliverDateTo = deliverDateTo;
    }
}

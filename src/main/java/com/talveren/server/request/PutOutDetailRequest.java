/*
 * Holds the one delivery number whose delivery details are requested, given either to the
 * constructor or later through the setter.
 */
package com.talveren.server.request;

/**
 * 配送详情Request
 */
public class PutOutDetailRequest {

    private String deliverNo;

    public String getDeliverNo() {
        return deliverNo;
    }

    public void setDeliverNo(String deliverNo) {
        this.deliverNo = deliverNo;
    }

    public PutOutDetailRequest(String deliverNo) {
        this.deliverNo = deliverNo;
    }

    public PutOutDetailRequest() {

    }
}

/*
 * Wraps the single refund-goods id whose refund details a seller asks for. Having no empty
 * constructor, it must receive that id when it is built.
 */
package com.talveren.server.request;

public class RefundInfoSellerRequest {
    private Long refundGoodId;

    public RefundInfoSellerRequest(Long refundGoodId) {
        this.refundGoodId = refundGoodId;
    }

    public Long getRefundGoodId() {
        return refundGoodId;
    }

    public void setRefundGoodId(Long refundGoodId) {
        this.refundGoodId = refundGoodId;
    }
}

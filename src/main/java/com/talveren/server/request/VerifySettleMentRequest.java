/*
 * Bundles the String values for one order-related verification call: an order id and type, a
 * payment password, a refund goods id, return contact and address data, a code and an audit
 * remark. Two constructors fill either every field or only type and orderId; since declaring them
 * removes the implicit no-arg constructor, instances can only be built through these two.
 */
package com.talveren.server.request;

public class VerifySettleMentRequest {
    private String type;
    private String orderId;
    /**
     * Held as the plain String passed in; this class applies no transformation to it.
     */
    private String paypwd;
    //    退货商品id
    private String refundGoodId;

    private String returnPhone;
    private String returnAddress;

    private String codeNo;


    public void setRefundGoodId(String refundGoodId) {
        this.refundGoodId = refundGoodId;
    }

    public String getRefundGoodId() {
        return refundGoodId;
    }

    public void setPaypwd(String paypwd) {
        this.paypwd = paypwd;
    }

    public String getPaypwd() {
        return paypwd;
    }

    /**
     * returnPostcode and auditRemark are declared mid-class but behave like the other fields, set
     * by the full constructor and their setters.
     */
    private String returnPostcode;
    private String auditRemark;

    public void setReturnPhone(String returnPhone) {
        this.returnPhone = returnPhone;
    }

    public String getReturnPhone() {
        return returnPhone;
    }

    public void setReturnAddress(String returnAddress) {
        this.returnAddress = returnAddress;
    }

    public String getReturnAddress() {
        return returnAddress;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setCodeNo(String codeNo) {
        this.codeNo = codeNo;
    }

    public String getCodeNo() {
        return codeNo;
    }

    public void setReturnPostcode(String returnPostcode) {
        this.returnPostcode = returnPostcode;
    }

    public String getReturnPostcode() {
        return returnPostcode;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    /**
     * Parameter order differs from field order: paypwd first, type sixth, orderId seventh; all
     * nine are Strings, so swapped arguments still compile.
     */
    public VerifySettleMentRequest(String paypwd, String refundGoodId, String returnPhone, String returnAddress, String codeNo, String type, String orderId, String returnPostcode, String auditRemark) {
        this.paypwd = paypwd;
        this.refundGoodId = refundGoodId;
        this.returnPhone = returnPhone;
        this.returnAddress = returnAddress;
        this.codeNo = codeNo;
        this.type = type;
        this.orderId = orderId;
        this.returnPostcode = returnPostcode;
        this.auditRemark = auditRemark;
    }

    /**
     * Sets only type and orderId; the other seven fields stay null until their setters run.
     */
    public VerifySettleMentRequest(String type, String orderId) {
        this.type = type;
        this.orderId = orderId;
    }
}

/*
 * Holds nine values, eight Strings and the Integer orderId, set either all together or, through
 * the one-argument constructor, with only paypwd filled. Each value is then read or replaced
 * through its own getter and setter, and no method validates or converts any of them.
 */
package com.talveren.server.request;

public class GetAskByPayTypeRequest {

    /**
     * paypwd is the only field that both constructors set; every field a constructor does not take
     * starts out null.
     */
    private String paypwd;
    private String refundGoodId;
    private String returnPhone;
    private String returnAddress;
    private String codeNo;
    private String type;
    /**
     * orderId is the one Integer among nine fields, so it alone cannot hold text.
     */
    private Integer orderId;
    private String returnPostcode;
    private String auditRemark;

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

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    /**
     * The arguments follow field declaration order; with eight String parameters side by side,
     * swapping two of them still compiles, so each position must be matched carefully.
     */
    public GetAskByPayTypeRequest(String paypwd, String refundGoodId, String returnPhone, String returnAddress,
                                  String codeNo, String type, Integer orderId, String returnPostcode, String auditRemark) {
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
     * The other eight fields stay null here, so a caller that needs them must call their setters
     * afterwards.
     */
    public GetAskByPayTypeRequest(String paypwd) {
        this.paypwd = paypwd;
    }
}

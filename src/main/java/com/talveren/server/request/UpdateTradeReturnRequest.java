/*
 * Bundles the data for updating a goods-return record: identifiers, the buyer's return contact and
 * shipping details, the target status and a seller remark. Each field is a nullable reference with
 * a plain getter and setter and no validation, so any checking happens in the code that reads it.
 */
package com.talveren.server.request;

public class UpdateTradeReturnRequest {

	private String refundGoodId;
	public void setRefundGoodId(String refundGoodId) {
		this.refundGoodId = refundGoodId;
	}
	public String getRefundGoodId() {
		return refundGoodId;
	}
	private String paypwd;
	public void setPaypwd(String paypwd) {
		this.paypwd = paypwd;
	}
	public String getPaypwd() {
		return paypwd;
	}
	
	private String returnPhone;	// 买家联系手机
	public void setReturnPhone(String returnPhone) {
		this.returnPhone = returnPhone;
	}
	public String getReturnPhone() {
		return returnPhone;
	}
	
	private String returnAddress;	// 退货地址
	public void setReturnAddress(String returnAddress) {
		this.returnAddress = returnAddress;
	}
	public String getReturnAddress() {
		return returnAddress;
	}
	
	/**
	 * Free-form string; this class defines no set of allowed status values.
	 */
	private String type;		// 修改的状态
	public void setType(String type) {
		this.type = type;
	}
	public String getType() {
		return type;
	}
	
	
	private String codeNo;		// 物流单号
	public void setCodeNo(String codeNo) {
		this.codeNo = codeNo;
	}
	public String getCodeNo() {
		return codeNo;
	}
	
	private String returnPostcode;  // 退货邮编
	public void setReturnPostcode(String returnPostcode) {
		this.returnPostcode = returnPostcode;
	}
	public String getReturnPostcode() {
		return returnPostcode;
	}
	
	
	/**
	 * Boxed Long, unlike the other String fields, so null here means no order id was given.
	 */
	private Long orderId;	 //订单ID
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
	public Long getOrderId() {
		return orderId;
	}
	
	private String auditRemark;		// 卖家拒绝说明
	
	public void setAuditRemark(String auditRemark) {
		this.auditRemark = auditRemark;
	}
	public String getAuditRemark() {
		return auditRemark;
	}
	
	/**
	 * Parameter order differs from field order: paypwd comes before refundGoodId, and codeNo
	 * before type, so positional callers must follow this signature.
	 */
	public UpdateTradeReturnRequest(String paypwd, String refundGoodId,
			String returnPhone, String returnAddress, String codeNo,
			String type, Long orderId, String returnPostcode,
			String auditRemark) {
		super();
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
	 * Every field stays null until its setter is called.
	 */
	public UpdateTradeReturnRequest() {
		super();
	}
	
}

/*
 * Holds an after-sales complaint submission: order, refund and return identifiers, buyer and
 * seller details, the reason, remark, picture address, type and which side files it. Every field
 * is a String, including the numeric codes in type and sellerOrBuyer, so callers pass values such
 * as "2" rather than 2.
 */
package com.talveren.server.request;

public class ComplainAddRequest {
	
	/** 图片地址  */
	private String picUrl;
	
	/** 退单ID  */
	private String refundId;
	
	/** 买家联系邮箱地址  */
	private String buyeremail;
	
	/** 备注信息  */
	private String remark;
	/** 买家id */
	private String buyerid;
	
	/** 买家手机号 */
	private String buyermobile;
	
	/** 售后类型类型:1,换货;2,退货;3,服务单  */
	private String type;
	
	/**卖家id*/
	private String sellerid;
	
	/**退货理由*/
	private String complainResion;
	
	/**退货编号*/
	private String returnGoodsId;
	
	/**订单ID**/
	private String orderId;
	
	/**1代表卖家，2代表买家***/
	private String sellerOrBuyer;

	/**
	 * Each accessor pair reads or writes one field with no checks; setters return void, so they
	 * cannot be chained.
	 */
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	public String getPicUrl() {
		return picUrl;
	}

	public void setRefundId(String refundId) {
		this.refundId = refundId;
	}
	public String getRefundId() {
		return refundId;
	}

	public void setBuyeremail(String buyeremail) {
		this.buyeremail = buyeremail;
	}
	public String getBuyeremail() {
		return buyeremail;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getRemark() {
		return remark;
	}

	public void setBuyerid(String buyerid) {
		this.buyerid = buyerid;
	}
	public String getBuyerid() {
		return buyerid;
	}

	public void setBuyermobile(String buyermobile) {
		this.buyermobile = buyermobile;
	}
	public String getBuyermobile() {
		return buyermobile;
	}

	public void setType(String type) {
		this.type = type;
	}
	public String getType() {
		return type;
	}

	public void setSellerid(String sellerid) {
		this.sellerid = sellerid;
	}
	public String getSellerid() {
		return sellerid;
	}

	public void setReturnGoodsId(String returnGoodsId) {
		this.returnGoodsId = returnGoodsId;
	}
	public String getReturnGoodsId() {
		return returnGoodsId;
	}

	public void setComplainResion(String complainResion) {
		this.complainResion = complainResion;
	}
	public String getComplainResion() {
		return complainResion;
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




	/**
	 * Parameters do not follow the field order: buyeremail comes before refundId, and sellerid
	 * before type. Because all twelve are Strings, swapping two arguments still compiles; for
	 * example, passing a refund ID second stores it as the buyer email. There is no no-argument
	 * constructor.
	 */
	public ComplainAddRequest(String picUrl, String buyeremail, String refundId,
			String remark, String buyerid, String buyermobile,
			String sellerid, String type, String complainResion,
			String returnGoodsId, String orderId, String sellerOrBuyer) {
		this.picUrl = picUrl;
		this.buyeremail = buyeremail;
		this.refundId = refundId;
		this.remark = remark;
		this.buyerid = buyerid;
		this.buyermobile = buyermobile;
		this.sellerid = sellerid;
		this.type = type;
		this.complainResion = complainResion;
		this.returnGoodsId = returnGoodsId;
		this.orderId = orderId;
		this.sellerOrBuyer = sellerOrBuyer;
	}

}

/*
 * Holds the parameters of a complaint cancel or query call: return and complaint identifiers,
 * account flag, status, complaint type, order id, a database lookup flag, the seller or buyer
 * side, and paging and creation-time bounds. Text values are Strings and the four paging and time
 * values are boxed Integers, so each may be left null.
 */
package com.talveren.server.request;

public class ComplainCancelRequest {
	
	/** 退单编号  */
	private String tradeReturnid;
	
	/** 投诉编号  */
	private String complainid;
	
	/**账户类型 */
	private String flag;
	
	/** 状态 */
	private String status;
	
	/**
	 * Boxed like the other three numeric fields, so null means unset, and unboxing it into an int
	 * would throw NullPointerException.
	 */
	private Integer pageNo;
	
	private Integer createTimeEnd;
	
	private Integer pageSize;
	
	private Integer createTimeStart;
	
	/** 1为换货，2为退货，3为销售订单服务单 */
	private String complaintype;
	
	/** 销售编号 */
	private String orderId;
	
	/** 是否从数据库中查询 */
	private String isDB;

	/** 是1为卖家  2为买家 */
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
	 * For the Integers, the argument order differs from the field order: pageNo, createTimeEnd,
	 * createTimeStart, then pageSize. All four share the type Integer, so a misplaced value
	 * compiles; passing 20 as the seventh argument sets createTimeStart, not pageSize. There is no
	 * no-argument constructor.
	 */
	public ComplainCancelRequest(String tradeReturnid, String complainid,
			String flag, String status, Integer pageNo,
			Integer createTimeEnd, Integer createTimeStart, Integer pageSize,
			String complaintype, String orderId, String isDB,
			String sellerOrBuyer) {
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

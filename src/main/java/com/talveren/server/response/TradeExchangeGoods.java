/*
 * Holds one goods exchange record for an order as a persistable bean: buyer and return contact
 * details, audit fields, express details, refund amounts, timestamps and status values, plus a
 * list of picture maps. Each field has only a plain getter and setter with no validation or
 * conversion, so values are stored exactly as set and read back unchanged. The record is keyed by
 * the int id, which the caller must supply.
 */
package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.util.List;
import java.util.Map;

/**
 * Stored in the table named tradeexchangegoods.
 */
@Table(name = "tradeexchangegoods")
public class TradeExchangeGoods {
    private String add1;
	private String add2;
	private String add3;
	/**
	 * All date and time fields, such as applyDt, auditDt, createdDt, lastUpdDt, startTime and
	 * endTime, are strings, so the caller must parse them to order or compare them. Plain string
	 * comparison matches time order only if every value shares one fixed-width format.
	 */
	private String applyDt;
	private String auditDt;
	private String auditRemark;
	private String auditorId;
	private String auditorName;
	private String buyId;
	private String buyerAddress;
	private String buyerName;
	private String buyerPhone;
	private String buyerPostcode;
	private String codeNo;
	private String createdBy;
	private String createdDt;
	/**
	 * dataFlag and deletedFlag are strings, not booleans, so any text, including null, can be
	 * stored. Callers compare them against whatever values they expect.
	 */
	private String dataFlag;
	private String deletedFlag;
	private String endTime;
	private String expressName;
	private String expressNo;
    /**
     * id is the primary key even though it sits among the other fields. With NoAutoIncrement the
     * stored key is the value passed to setId, or 0 if setId was never called, so two unsaved
     * records left at 0 would share a key.
     */
    @Id(column = "id")
    @NoAutoIncrement
    private int id;
	/**
	 * isChangeOrder is an int while isCustomerService is a String, so these two flag-like fields
	 * must be read and compared differently.
	 */
	private int isChangeOrder;
	private String isCustomerService;
	private String lastUpdBy;
	private String lastUpdDt;
	private String orderId;
	private String orderName;
	/**
	 * orderPrice, refundFreight and refundGoods are doubles, so sums of them carry binary
	 * rounding; for example, 0.1 + 0.2 yields 0.30000000000000004, not 0.3. Round before display
	 * or comparison.
	 */
	private double orderPrice;
	private String orderStatus;
    /**
     * Each picture entry is a map of string keys to string values. The setter keeps the outer list
     * reference as given and the getter returns the same list, so edits by any holder show
     * through.
     */
    private List<Map<String, String>> picDTOList;
	private double refundFreight;
	private double refundGoods;
	private String remark;
	private String returnAddress;
	private String returnPhone;
	private String returnPic;
	private String returnPostcode;
	private String returnResult;
	private String sellerId;
	/**
	 * shopId and state are ints, so an unset value reads as 0 and cannot be told apart from a real
	 * 0.
	 */
	private int shopId;
	private String startTime;
	private int state;

	public void setAdd1(String add1) {
		this.add1 = add1;
	}

	public String getAdd1() {
		return add1;
	}

	public void setAdd2(String add2) {
		this.add2 = add2;
	}

	public String getAdd2() {
		return add2;
	}

	public void setAdd3(String add3) {
		this.add3 = add3;
	}

	public String getAdd3() {
		return add3;
	}

	public void setApplyDt(String applyDt) {
		this.applyDt = applyDt;
	}

	public String getApplyDt() {
		return applyDt;
	}

	public void setAuditDt(String auditDt) {
		this.auditDt = auditDt;
	}

	public String getAuditDt() {
		return auditDt;
	}

	public void setAuditRemark(String auditRemark) {
		this.auditRemark = auditRemark;
	}

	public String getAuditRemark() {
		return auditRemark;
	}

	public void setAuditorId(String auditorId) {
		this.auditorId = auditorId;
	}

	public String getAuditorId() {
		return auditorId;
	}

	public void setAuditorName(String auditorName) {
		this.auditorName = auditorName;
	}

	public String getAuditorName() {
		return auditorName;
	}

	public void setBuyId(String buyId) {
		this.buyId = buyId;
	}

	public String getBuyId() {
		return buyId;
	}

	public void setBuyerAddress(String buyerAddress) {
		this.buyerAddress = buyerAddress;
	}

	public String getBuyerAddress() {
		return buyerAddress;
	}

	public void setBuyerName(String buyerName) {
		this.buyerName = buyerName;
	}

	public String getBuyerName() {
		return buyerName;
	}

	public void setBuyerPhone(String buyerPhone) {
		this.buyerPhone = buyerPhone;
	}

	public String getBuyerPhone() {
		return buyerPhone;
	}

	public void setBuyerPostcode(String buyerPostcode) {
		this.buyerPostcode = buyerPostcode;
	}

	public String getBuyerPostcode() {
		return buyerPostcode;
	}

	public void setCodeNo(String codeNo) {
		this.codeNo = codeNo;
	}

	public String getCodeNo() {
		return codeNo;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedDt(String createdDt) {
		this.createdDt = createdDt;
	}

	public String getCreatedDt() {
		return createdDt;
	}

	public void setDataFlag(String dataFlag) {
		this.dataFlag = dataFlag;
	}

	public String getDataFlag() {
		return dataFlag;
	}

	public void setDeletedFlag(String deletedFlag) {
		this.deletedFlag = deletedFlag;
	}

	public String getDeletedFlag() {
		return deletedFlag;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setExpressName(String expressName) {
		this.expressName = expressName;
	}

	public String getExpressName() {
		return expressName;
	}

	public void setExpressNo(String expressNo) {
		this.expressNo = expressNo;
	}

	public String getExpressNo() {
		return expressNo;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setIsChangeOrder(int isChangeOrder) {
		this.isChangeOrder = isChangeOrder;
	}

	public int getIsChangeOrder() {
		return isChangeOrder;
	}

	public void setIsCustomerService(String isCustomerService) {
		this.isCustomerService = isCustomerService;
	}

	public String getIsCustomerService() {
		return isCustomerService;
	}

	public void setLastUpdBy(String lastUpdBy) {
		this.lastUpdBy = lastUpdBy;
	}

	public String getLastUpdBy() {
		return lastUpdBy;
	}

	public void setLastUpdDt(String lastUpdDt) {
		this.lastUpdDt = lastUpdDt;
	}

	public String getLastUpdDt() {
		return lastUpdDt;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}

	public String getOrderName() {
		return orderName;
	}

	public void setOrderPrice(double orderPrice) {
		this.orderPrice = orderPrice;
	}

	public double getOrderPrice() {
		return orderPrice;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setPicDTOList(List<Map<String, String>> picDTOList) {
		this.picDTOList = picDTOList;
	}

	public List<Map<String, String>> getPicDTOList() {
		return picDTOList;
	}

	public void setRefundFreight(double refundFreight) {
		this.refundFreight = refundFreight;
	}

	public double getRefundFreight() {
		return refundFreight;
	}

	public void setRefundGoods(double refundGoods) {
		this.refundGoods = refundGoods;
	}

	public double getRefundGoods() {
		return refundGoods;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	public void setReturnAddress(String returnAddress) {
		this.returnAddress = returnAddress;
	}

	public String getReturnAddress() {
		return returnAddress;
	}

	public void setReturnPhone(String returnPhone) {
		this.returnPhone = returnPhone;
	}

	public String getReturnPhone() {
		return returnPhone;
	}

	public void setReturnPic(String returnPic) {
		this.returnPic = returnPic;
	}

	public String getReturnPic() {
		return returnPic;
	}

	public void setReturnPostcode(String returnPostcode) {
		this.returnPostcode = returnPostcode;
	}

	public String getReturnPostcode() {
		return returnPostcode;
	}

	public void setReturnResult(String returnResult) {
		this.returnResult = returnResult;
	}

	public String getReturnResult() {
		return returnResult;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}

	public int getShopId() {
		return shopId;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getState() {
		return state;
	}
}

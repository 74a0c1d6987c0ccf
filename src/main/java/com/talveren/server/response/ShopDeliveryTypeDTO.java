/*
 * Plain mutable bean for one shop delivery setting, made of fourteen fields with a getter and
 * setter for each. It performs no validation, calculation or persistence, and unlike the customer
 * report bean it is not Parcelable.
 */
package com.talveren.server.response;

public class ShopDeliveryTypeDTO {
	/**
	 * The four amount fields are double, so sums carry binary rounding error: 0.1 + 0.2 gives
	 * 0.30000000000000004.
	 */
	private double continuePrice;
	private double continues;
	/**
	 * Times and delState are kept as the raw strings received, and nothing here parses or checks
	 * them.
	 */
	private String createTime;
	private String delState;
	private String deliveryAddress;
	private String deliveryTo;
	private int deliveryType;
	private double firstPart;
	private double firstPrice;
	/**
	 * The id fields are int and read as 0 when never set, which cannot be told apart from a real
	 * id of 0.
	 */
	private int id;
	private int sellerId;
	private int shopId;
	private int templateId;
	private String updateTime;

	public void setContinuePrice(double continuePrice) {
		this.continuePrice = continuePrice;
	}

	public double getContinuePrice() {
		return continuePrice;
	}

	public void setContinues(double continues) {
		this.continues = continues;
	}

	public double getContinues() {
		return continues;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setDelState(String delState) {
		this.delState = delState;
	}

	public String getDelState() {
		return delState;
	}

	public void setDeliveryAddress(String deliveryAddress) {
		this.deliveryAddress = deliveryAddress;
	}

	public String getDeliveryAddress() {
		return deliveryAddress;
	}

	public void setDeliveryTo(String deliveryTo) {
		this.deliveryTo = deliveryTo;
	}

	public String getDeliveryTo() {
		return deliveryTo;
	}

	public void setDeliveryType(int deliveryType) {
		this.deliveryType = deliveryType;
	}

	public int getDeliveryType() {
		return deliveryType;
	}

	public void setFirstPart(double firstPart) {
		this.firstPart = firstPart;
	}

	public double getFirstPart() {
		return firstPart;
	}

	public void setFirstPrice(double firstPrice) {
		this.firstPrice = firstPrice;
	}

	public double getFirstPrice() {
		return firstPrice;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setSellerId(int sellerId) {
		this.sellerId = sellerId;
	}

	public int getSellerId() {
		return sellerId;
	}

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}

	public int getShopId() {
		return shopId;
	}

	public void setTemplateId(int templateId) {
		this.templateId = templateId;
	}

	public int getTemplateId() {
		return templateId;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getUpdateTime() {
		return updateTime;
	}

}

/*
 * Holds one row of order distribution data as a mutable bean that the xUtils database layer stores
 * in the tradeordersdistributiondto table, one column per field. Each field has a plain setter and
 * getter with no validation or conversion, so callers fill it field by field and read values back
 * unchanged.
 */
package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * The table name is fixed here, so renaming the class does not move stored rows to another table.
 */
@Table(name = "tradeordersdistributiondto")
public class TradeOrdersDistributionDTO {

	private int buyerId;
	private int countNum;
	/**
	 * Times are kept as raw strings, so their format is never checked or parsed in this class.
	 */
	private String createTime;
	private int distributionId;
	private int distributionItemId;
	private int distributionShopId;

	/**
	 * With NoAutoIncrement the database does not generate this key, so a caller must set id itself
	 * before a row is saved.
	 */
	@Id(column = "id")
	@NoAutoIncrement
	private int id;

	private int itemId;
	private int num;
	/**
	 * The order id is the only identifier held as a long; every other id here is an int.
	 */
	private long orderId;
	private int sellerId;
	private int shopId;
	private int skuId;
	private String updateTime;

	/**
	 * The public no-argument constructor lets the database layer create instances when it reads
	 * rows back.
	 */
	public TradeOrdersDistributionDTO() {
		super();
	}

	public void setBuyerId(int value) {
		this.buyerId = value;
	}

	public int getBuyerId() {
		return buyerId;
	}

	public void setCountNum(int value) {
		this.countNum = value;
	}

	public int getCountNum() {
		return countNum;
	}

	public void setCreateTime(String value) {
		this.createTime = value;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setDistributionId(int value) {
		this.distributionId = value;
	}

	public int getDistributionId() {
		return distributionId;
	}

	public void setDistributionItemId(int value) {
		this.distributionItemId = value;
	}

	public int getDistributionItemId() {
		return distributionItemId;
	}

	public void setDistributionShopId(int value) {
		this.distributionShopId = value;
	}

	public int getDistributionShopId() {
		return distributionShopId;
	}

	public void setId(int value) {
		this.id = value;
	}

	public int getId() {
		return id;
	}

	public void setItemId(int value) {
		this.itemId = value;
	}

	public int getItemId() {
		return itemId;
	}

	public void setNum(int value) {
		this.num = value;
	}

	public int getNum() {
		return num;
	}

	public void setOrderId(long value) {
		this.orderId = value;
	}

	public long getOrderId() {
		return orderId;
	}

	public void setSellerId(int value) {
		this.sellerId = value;
	}

	public int getSellerId() {
		return sellerId;
	}

	public void setShopId(int value) {
		this.shopId = value;
	}

	public int getShopId() {
		return shopId;
	}

	public void setSkuId(int value) {
		this.skuId = value;
	}

	public int getSkuId() {
		return skuId;
	}

	public void setUpdateTime(String value) {
		this.updateTime = value;
	}

	public String getUpdateTime() {
		return updateTime;
	}
}

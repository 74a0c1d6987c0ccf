/*
 * Carries one set of shop figures as a persistable bean: three counts as ints, plus a percentage
 * and a total price as strings, each reached through a plain getter and setter.
 */
package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * No table name is given, so the library's default naming applies.
 */
@Table
public class ShopTodayDataResponse {
    /**
     * The key column also takes its default name. NoAutoIncrement means the value passed to setId
     * is the stored key, or 0 if setId was never called.
     */
    @Id
    @NoAutoIncrement
    private int id;
	private String accessPercent;
	private int itemNum;
	private int orderNum;
	private int peopleNum;
	/**
	 * totalPrice, like accessPercent, is text, so callers must parse it before doing any
	 * arithmetic.
	 */
	private String totalPrice;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}


	public void setAccessPercent(String accessPercent) {
		this.accessPercent = accessPercent;
	}

	public String getAccessPercent() {
		return accessPercent;
	}

	public void setItemNum(int itemNum) {
		this.itemNum = itemNum;
	}

	public int getItemNum() {
		return itemNum;
	}

	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}

	public int getOrderNum() {
		return orderNum;
	}

	public void setPeopleNum(int peopleNum) {
		this.peopleNum = peopleNum;
	}

	public int getPeopleNum() {
		return peopleNum;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

}

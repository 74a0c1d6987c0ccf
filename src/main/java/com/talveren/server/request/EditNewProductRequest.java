/*
 * Holds a page number, a shop id, a String of item ids and two newest values as a plain bean,
 * filled by setters or the five-argument constructor.
 */
package com.talveren.server.request;

public class EditNewProductRequest {
	/**
	 * A single String, not a list; any splitting into separate ids happens outside this class.
	 */
	private String itemIds;
	private Integer page;
	/**
	 * shopId and newestSort are Strings here, while EditGoodsInfoRequest keeps both as Integers,
	 * so moving values between them needs conversion.
	 */
	private String shopId;
	private Integer newest;
	private String newestSort;

	public void setItemIds(String itemIds) {
		this.itemIds = itemIds;
	}

	public String getItemIds() {
		return itemIds;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getPage() {
		return page;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getShopId() {
		return shopId;
	}

	public void setNewest(Integer newest) {
		this.newest = newest;
	}

	public Integer getNewest() {
		return newest;
	}

	public void setNewestSort(String newestSort) {
		this.newestSort = newestSort;
	}

	public String getNewestSort() {
		return newestSort;
	}

	public EditNewProductRequest() {
		super();
	}

	public EditNewProductRequest(String itemIds, Integer page, String shopId, Integer newest, String newestSort) {
		super();
		this.itemIds = itemIds;
		this.page = page;
		this.shopId = shopId;
		this.newest = newest;
		this.newestSort = newestSort;
	}

}

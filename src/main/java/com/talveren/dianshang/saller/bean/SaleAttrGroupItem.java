/*
 * Describes one combination of sale attributes: a list of TagItem values paired with that
 * combination's price, cost, stock and code, all held as strings. The constructor and setTags keep
 * the caller's list reference rather than a copy, so later changes to that list show through
 * getTags.
 */
package com.talveren.dianshang.saller.bean;

import java.util.List;

/**
 * 销售属性的条目
 *
 */
public class SaleAttrGroupItem {
	private List<TagItem> tags;
	private String SKUPrice;
	private String SKUCost;
	private String SKUStock;
	private String SKUCode;
	
	public SaleAttrGroupItem(List<TagItem> tags,String SKUPrice,String SKUCost,String SKUStock,String SKUCode){
		this.tags=tags;
		this.SKUPrice=SKUPrice;
		this.SKUCost=SKUCost;
		this.SKUStock=SKUStock;
		this.SKUCode=SKUCode;
	}
	
	public SaleAttrGroupItem(){
		
	}
	
	public List<TagItem> getTags() {
		return tags;
	}
	public void setTags(List<TagItem> tags) {
		this.tags = tags;
	}
	public String getSKUPrice() {
		return SKUPrice;
	}
	/**
	 * Each setter parameter differs from its field only in case, so the assignment reaches the
	 * field without a this qualifier.
	 */
	public void setSKUPrice(String sKUPrice) {
		SKUPrice = sKUPrice;
	}
	public String getSKUCost() {
		return SKUCost;
	}
	public void setSKUCost(String sKUCost) {
		SKUCost = sKUCost;
	}
	public String getSKUStock() {
		return SKUStock;
	}
	public void setSKUStock(String sKUStock) {
		SKUStock = sKUStock;
	}
	public String getSKUCode() {
		return SKUCode;
	}
	public void setSKUCode(String sKUCode) {
		SKUCode = sKUCode;
	}
	
	
	
}

/*
 * Holds a master-data detail record as plain fields with getters and setters, including a nested
 * CategoryMap of category names and two lists of MasterDataAttrType. Unlike the xUtils-mapped
 * classes beside it, it carries no table annotation. Its ids, brandId, categoryId and
 * masterDataId, are strings.
 */
package com.talveren.server.response;

import java.util.List;

public class ItemMasterDetailResponse{
	private String afterService;
	/**
	 * brandId and categoryId are strings here, so comparing them with int ids held elsewhere needs
	 * a conversion by the caller.
	 */
	private String brandId;
	private String brandName;
	private String category;
	private String categoryId;
	/**
	 * CategoryMap is a non-static inner class, so Java code creating one needs an enclosing
	 * instance, written as response.new CategoryMap().
	 */
	private CategoryMap categoryMap;
	private String created;
	private String describeUrl;
	/**
	 * The two attribute lists share a type but are kept in separate fields, and nothing here
	 * merges them or tells them apart beyond the field name.
	 */
	private List<MasterDataAttrType> masterDataAttrType1;
	private List<MasterDataAttrType> masterDataAttrType2;
	private String masterDataId;
	private String masterDataName;
	private String packingList;
	/**
	 * picUrl is a List of strings despite the singular name, and its accessors pass the list
	 * reference through unchanged.
	 */
	private List<String> picUrl;


	private String productModel;




	public void setAfterService(String afterService){
		this.afterService = afterService;
	}
	public String getAfterService(){
		return afterService;
	}

	public void setBrandId(String brandId){
		this.brandId = brandId;
	}
	public String getBrandId(){
		return brandId;
	}

	public void setBrandName(String brandName){
		this.brandName = brandName;
	}
	public String getBrandName(){
		return brandName;
	}

	public void setCategory(String category){
		this.category = category;
	}
	public String getCategory(){
		return category;
	}

	public void setCategoryId(String categoryId){
		this.categoryId = categoryId;
	}
	public String getCategoryId(){
		return categoryId;
	}

	public void setCategoryMap(CategoryMap categoryMap){
		this.categoryMap = categoryMap;
	}
	public CategoryMap getCategoryMap(){
		return categoryMap;
	}

	public void setCreated(String created){
		this.created = created;
	}
	public String getCreated(){
		return created;
	}

	public void setDescribeUrl(String describeUrl){
		this.describeUrl = describeUrl;
	}
	public String getDescribeUrl(){
		return describeUrl;
	}

	public void setMasterDataAttrType1(List<MasterDataAttrType> masterDataAttrType1){
		this.masterDataAttrType1 = masterDataAttrType1;
	}
	public List<MasterDataAttrType> getMasterDataAttrType1(){
		return masterDataAttrType1;
	}

	public void setMasterDataAttrType2(List<MasterDataAttrType> masterDataAttrType2){
		this.masterDataAttrType2 = masterDataAttrType2;
	}
	public List<MasterDataAttrType> getMasterDataAttrType2(){
		return masterDataAttrType2;
	}

	public void setMasterDataId(String masterDataId){
		this.masterDataId = masterDataId;
	}
	public String getMasterDataId(){
		return masterDataId;
	}

	public void setMasterDataName(String masterDataName){
		this.masterDataName = masterDataName;
	}
	public String getMasterDataName(){
		return masterDataName;
	}

	public void setPackingList(String packingList){
		this.packingList = packingList;
	}
	public String getPackingList(){
		return packingList;
	}

	public void setPicUrl(List<String> picUrl){
		this.picUrl = picUrl;
	}
	public List<String> getPicUrl(){
		return picUrl;
	}


	public void setProductModel(String productModel){
		this.productModel = productModel;
	}
	public String getProductModel(){
		return productModel;
	}

	/**
	 * Each CategoryMap is tied to the ItemMasterDetailResponse that created it, since it is not
	 * static; it only stores four name strings.
	 */
	public class CategoryMap
 {
		private String allName;
		private String oneName;
		private String treeName;
		private String twoName;
		/**
		 * The accessors appear in a different order from the fields (all, tree, one, two), but
		 * each pair maps only to its own field.
		 */
		public String getAllName() {
			return allName;
		}
		public void setAllName(String allName) {
			this.allName = allName;
		}
		public String getTreeName() {
			return treeName;
		}
		public void setTreeName(String treeName) {
			this.treeName = treeName;
		}
		public String getOneName() {
			return oneName;
		}
		public void setOneName(String oneName) {
			this.oneName = oneName;
		}
		public String getTwoName() {
			return twoName;
		}
		public void setTwoName(String twoName) {
			this.twoName = twoName;
		}
	}
}

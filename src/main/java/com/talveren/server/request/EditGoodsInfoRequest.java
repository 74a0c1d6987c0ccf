/*
 * Holds the full set of editable values for one goods item as a mutable bean. Item-level text,
 * ids, flags and prices sit in the outer fields, and nested inner classes hold the structured
 * parts: sale and descriptive attributes with their value lists, per-SKU records with their
 * pictures and price rows, and price rows that the item and each SKU both use. Values go in
 * through setters or the all-field constructor and come out through getters, with no validation,
 * conversion or copying in between. The nested classes are non-static inner classes, so each
 * instance must be created through an existing request, as in request.new SkuInfos().
 */
package com.talveren.server.request;

import java.util.List;

public class EditGoodsInfoRequest {

	/**
	 * One sale attribute and its selectable values. It has the same fields as Attributes but is a
	 * separate type, so a List<AttrSale> cannot be passed where a List<Attributes> is expected
	 * without building new objects.
	 */
	public class AttrSale {
		/**
		 * Kept as the exact list given to setValues, so later changes to the caller's list show up
		 * here; it is null until set.
		 */
		private List<Values> values;
		private String name;
		private Integer status;
		private Integer id;
		/**
		 * Like every Integer field in this document, this is null until set, and unboxing a null
		 * into an int throws NullPointerException.
		 */
		private Integer attrChoseType;

		public void setId(Integer id) {
			this.id = id;
		}

		public Integer getId() {
			return id;
		}

		public void setValues(List<Values> values) {
			this.values = values;
		}

		public List<Values> getValues() {
			return values;
		}

		public void setAttrChoseType(Integer attrChoseType) {
			this.attrChoseType = attrChoseType;
		}

		public Integer getAttrChoseType() {
			return attrChoseType;
		}

		public void setStatus(Integer status) {
			this.status = status;
		}

		public Integer getStatus() {
			return status;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

	}

	/**
	 * One picture entry for a SKU; nothing here checks that skuId matches the skuId of the
	 * SkuInfos that holds it.
	 */
	public class SkuPics {
		private String picUrl;
		private Integer skuId;
		/**
		 * Only carried as a value; this class never sorts skuPics by it.
		 */
		private Integer sortNumber;

		public void setPicUrl(String picUrl) {
			this.picUrl = picUrl;
		}

		public String getPicUrl() {
			return picUrl;
		}

		public void setSkuId(Integer skuId) {
			this.skuId = skuId;
		}

		public Integer getSkuId() {
			return skuId;
		}

		public void setSortNumber(Integer sortNumber) {
			this.sortNumber = sortNumber;
		}

		public Integer getSortNumber() {
			return sortNumber;
		}

	}

	/**
	 * One price row, used both in SkuInfos.sellPrices and in the item-level sellPrices list.
	 * Prices are Strings, so this class accepts any text and any arithmetic or comparison needs
	 * parsing first.
	 */
	public class SellPrices {
		private String sellPrice;
		private String costPrice;
		private String areaName;
		private Integer shopId;
		private Integer sellerId;
		/**
		 * minNum and maxNum are stored independently; nothing keeps minNum <= maxNum or rejects
		 * nulls.
		 */
		private Integer minNum;
		private Integer maxNum;
		private Integer areaId;

		/**
		 * The accessors for this field are setMaketPirce and getMaketPirce, spelled exactly so; no
		 * other method reads or writes it.
		 */
		private String maketPirce;
		private Integer stepIndex;

		public void setSellPrice(String sellPrice) {
			this.sellPrice = sellPrice;
		}

		public String getSellPrice() {
			return sellPrice;
		}

		public void setCostPrice(String costPrice) {
			this.costPrice = costPrice;
		}

		public String getCostPrice() {
			return costPrice;
		}

		public void setAreaName(String areaName) {
			this.areaName = areaName;
		}

		public String getAreaName() {
			return areaName;
		}

		public void setShopId(Integer shopId) {
			this.shopId = shopId;
		}

		public Integer getShopId() {
			return shopId;
		}

		public void setSellerId(Integer sellerId) {
			this.sellerId = sellerId;
		}

		public Integer getSellerId() {
			return sellerId;
		}

		public void setMinNum(Integer minNum) {
			this.minNum = minNum;
		}

		public Integer getMinNum() {
			return minNum;
		}

		public void setMaxNum(Integer maxNum) {
			this.maxNum = maxNum;
		}

		public Integer getMaxNum() {
			return maxNum;
		}

		public void setAreaId(Integer areaId) {
			this.areaId = areaId;
		}

		public Integer getAreaId() {
			return areaId;
		}

		public void setStepIndex(Integer stepIndex) {
			this.stepIndex = stepIndex;
		}

		public Integer getStepIndex() {
			return stepIndex;
		}

		public void setMaketPirce(String maketPirce) {
			this.maketPirce = maketPirce;
		}

		public String getMaketPirce() {
			return maketPirce;
		}

	}

	/**
	 * One value of an attribute; attrId holds an attribute id only as a number, so nothing links
	 * it to an object.
	 */
	public class Values {
		private Integer id;
		private String name;

		/**
		 * status is a String here, while AttrSale and Attributes keep status as an Integer, so
		 * comparing the two needs a conversion.
		 */
		private String status;
		private Integer attrId;

		public void setId(Integer id) {
			this.id = id;
		}

		public Integer getId() {
			return id;
		}

		public void setAttrId(Integer attrId) {
			this.attrId = attrId;
		}

		public Integer getAttrId() {
			return attrId;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getStatus() {
			return status;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

	}

	/**
	 * Same fields as AttrSale, used for the outer attributes list. The outer attributesStr is a
	 * separate String that no code here keeps in step with this list.
	 */
	public class Attributes {
		private List<Values> values;
		private String name;
		private Integer status;
		private Integer id;
		private Integer attrChoseType;

		public void setId(Integer id) {
			this.id = id;
		}

		public Integer getId() {
			return id;
		}

		public void setValues(List<Values> values) {
			this.values = values;
		}

		public List<Values> getValues() {
			return values;
		}

		public void setAttrChoseType(Integer attrChoseType) {
			this.attrChoseType = attrChoseType;
		}

		public Integer getAttrChoseType() {
			return attrChoseType;
		}

		public void setStatus(Integer status) {
			this.status = status;
		}

		public Integer getStatus() {
			return status;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

	}

	/**
	 * One SKU of the item, with its own pictures, price rows, inventory, weight and volume.
	 */
	public class SkuInfos {
		/**
		 * skuPics and sellPrices keep whatever lists the caller passed and stay null until set, so
		 * looping over them without a null check throws NullPointerException.
		 */
		private List<SkuPics> skuPics;
		private String skuAd;
		private String skuDescribeUrl;
		private Integer skuType;
		/**
		 * skuWeight and skuVolume are Integers, while the outer weight and volume are Strings, so
		 * copying between levels needs conversion.
		 */
		private Integer skuWeight;
		private List<SellPrices> sellPrices;
		private String skuAdPicture;
		private Integer skuId;
		private String skuName;
		/**
		 * Inventory is text both here and in the outer inventory field; nothing parses it or
		 * checks that it is numeric.
		 */
		private String skuInventory;
		/**
		 * Unlike the outer attributes field, which is a List<Attributes>, a SKU's attributes are a
		 * single String that nothing here parses.
		 */
		private String attributes;
		private Integer skuVolume;
		private String sellerSkuCode;

		public void setSkuAd(String skuAd) {
			this.skuAd = skuAd;
		}

		public String getSkuAd() {
			return skuAd;
		}

		public void setSkuPics(List<SkuPics> skuPics) {
			this.skuPics = skuPics;
		}

		public List<SkuPics> getSkuPics() {
			return skuPics;
		}

		public void setSkuDescribeUrl(String skuDescribeUrl) {
			this.skuDescribeUrl = skuDescribeUrl;
		}

		public String getSkuDescribeUrl() {
			return skuDescribeUrl;
		}

		public void setSkuType(Integer skuType) {
			this.skuType = skuType;
		}

		public Integer getSkuType() {
			return skuType;
		}

		public void setSkuWeight(Integer skuWeight) {
			this.skuWeight = skuWeight;
		}

		public Integer getSkuWeight() {
			return skuWeight;
		}

		public void setSellPrices(List<SellPrices> sellPrices) {
			this.sellPrices = sellPrices;
		}

		public List<SellPrices> getSellPrices() {
			return sellPrices;
		}

		public void setSkuAdPicture(String skuAdPicture) {
			this.skuAdPicture = skuAdPicture;
		}

		public String getSkuAdPicture() {
			return skuAdPicture;
		}

		public void setSkuId(Integer skuId) {
			this.skuId = skuId;
		}

		public Integer getSkuId() {
			return skuId;
		}

		public void setSkuName(String skuName) {
			this.skuName = skuName;
		}

		public String getSkuName() {
			return skuName;
		}

		public void setSkuInventory(String skuInventory) {
			this.skuInventory = skuInventory;
		}

		public String getSkuInventory() {
			return skuInventory;
		}

		public void setAttributes(String attributes) {
			this.attributes = attributes;
		}

		public String getAttributes() {
			return attributes;
		}

		public void setSkuVolume(Integer skuVolume) {
			this.skuVolume = skuVolume;
		}

		public Integer getSkuVolume() {
			return skuVolume;
		}

		public void setSellerSkuCode(String sellerSkuCode) {
			this.sellerSkuCode = sellerSkuCode;
		}

		public String getSellerSkuCode() {
			return sellerSkuCode;
		}

	}

	/**
	 * Outer fields describe the item as a whole. A request built with the no-argument constructor
	 * has every one of them null until its setter runs.
	 */
	private String statusChangeReason;
	/**
	 * attrSale holds structured sale attributes and attrSaleStr holds a String form; neither
	 * setter touches the other, so the two can differ unless the caller sets both.
	 */
	private List<AttrSale> attrSale;
	/**
	 * All time values here (delistingTime, created, listtingTime, timingListing, modified) are
	 * plain Strings with no format enforced.
	 */
	private String delistingTime;
	private String attributesStr;
	private Integer newest;
	private String describeUrl;
	private String priceDescribe;
	private Integer addSource;
	private String describeVideoUrl;
	private String picVideoUrl;
	private String created;
	private Integer shopId;
	private String packingList;
	private String attrSaleStr;
	private String listtingTime;
	private String keywords;
	private Integer copied;
	private String timingListing;
	private Integer limitAdvance;
	private String productModel;
	private Integer shopCid;
	private Integer cid;
	private String modified;
	/**
	 * marketPrice and marketPrice2 are two independent Strings; no rule relates them.
	 */
	private String marketPrice2;
	private Integer platLinkStatus;
	private String supportPoorAttr;
	/**
	 * weight is text and its unit is the separate weightUnit field; nothing here combines or
	 * checks the two.
	 */
	private String weight;
	private Integer hasPrice;
	private String picVideoName;
	private String specParam;
	private String extnServiceType;
	private Integer limitDistribution;
	private Integer intelligenceType;
	private String itemName;
	private String marketPrice;
	private String afterService;
	private String weightUnit;
	private String describeVideoName;
	private String origin;
	private Integer itemStatus;
	private Integer plstItemId;
	/**
	 * A plain array, stored and returned as the same object, unlike the List fields only in type.
	 */
	private String[] picUrls;
	private Integer limitPurchase;
	private Integer itemId;
	/**
	 * Per-SKU records; each may carry its own sellPrices beside the item-level sellPrices, and
	 * nothing here reconciles the two levels.
	 */
	private List<SkuInfos> skuInfos;
	private Integer operator;
	private Integer productId;
	private String dataFlag;
	private Integer newestSort;
	private List<SellPrices> sellPrices;
	private String inventory;
	private String volume;
	private String ad;
	private Integer brand;
	private Integer shopFreightTemplateId;
	/**
	 * Descriptive attributes as objects, next to the String attributesStr above.
	 */
	private List<Attributes> attributes;

	public void setStatusChangeReason(String statusChangeReason) {
		this.statusChangeReason = statusChangeReason;
	}

	public String getStatusChangeReason() {
		return statusChangeReason;
	}

	/**
	 * Stores the list reference itself; adding to the caller's list afterwards also changes this
	 * request.
	 */
	public void setAttrSale(List<AttrSale> attrSale) {
		this.attrSale = attrSale;
	}

	public List<AttrSale> getAttrSale() {
		return attrSale;
	}

	public void setDelistingTime(String delistingTime) {
		this.delistingTime = delistingTime;
	}

	public String getDelistingTime() {
		return delistingTime;
	}

	public void setAttributesStr(String attributesStr) {
		this.attributesStr = attributesStr;
	}

	public String getAttributesStr() {
		return attributesStr;
	}

	public void setNewest(Integer newest) {
		this.newest = newest;
	}

	public Integer getNewest() {
		return newest;
	}

	public void setDescribeUrl(String describeUrl) {
		this.describeUrl = describeUrl;
	}

	public String getDescribeUrl() {
		return describeUrl;
	}

	public void setPriceDescribe(String priceDescribe) {
		this.priceDescribe = priceDescribe;
	}

	public String getPriceDescribe() {
		return priceDescribe;
	}

	public void setAddSource(Integer addSource) {
		this.addSource = addSource;
	}

	public Integer getAddSource() {
		return addSource;
	}

	public void setDescribeVideoUrl(String describeVideoUrl) {
		this.describeVideoUrl = describeVideoUrl;
	}

	public String getDescribeVideoUrl() {
		return describeVideoUrl;
	}

	public void setPicVideoUrl(String picVideoUrl) {
		this.picVideoUrl = picVideoUrl;
	}

	public String getPicVideoUrl() {
		return picVideoUrl;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public String getCreated() {
		return created;
	}

	public void setShopId(Integer shopId) {
		this.shopId = shopId;
	}

	public Integer getShopId() {
		return shopId;
	}

	public void setPackingList(String packingList) {
		this.packingList = packingList;
	}

	public String getPackingList() {
		return packingList;
	}

	public void setAttrSaleStr(String attrSaleStr) {
		this.attrSaleStr = attrSaleStr;
	}

	public String getAttrSaleStr() {
		return attrSaleStr;
	}

	public void setListtingTime(String listtingTime) {
		this.listtingTime = listtingTime;
	}

	public String getListtingTime() {
		return listtingTime;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setCopied(Integer copied) {
		this.copied = copied;
	}

	public Integer getCopied() {
		return copied;
	}

	public void setTimingListing(String timingListing) {
		this.timingListing = timingListing;
	}

	public String getTimingListing() {
		return timingListing;
	}

	public void setLimitAdvance(Integer limitAdvance) {
		this.limitAdvance = limitAdvance;
	}

	public Integer getLimitAdvance() {
		return limitAdvance;
	}

	public void setProductModel(String productModel) {
		this.productModel = productModel;
	}

	public String getProductModel() {
		return productModel;
	}

	public void setShopCid(Integer shopCid) {
		this.shopCid = shopCid;
	}

	public Integer getShopCid() {
		return shopCid;
	}

	public void setCid(Integer cid) {
		this.cid = cid;
	}

	public Integer getCid() {
		return cid;
	}

	public void setModified(String modified) {
		this.modified = modified;
	}

	public String getModified() {
		return modified;
	}

	public void setMarketPrice2(String marketPrice2) {
		this.marketPrice2 = marketPrice2;
	}

	public String getMarketPrice2() {
		return marketPrice2;
	}

	public void setPlatLinkStatus(Integer platLinkStatus) {
		this.platLinkStatus = platLinkStatus;
	}

	public Integer getPlatLinkStatus() {
		return platLinkStatus;
	}

	public void setSupportPoorAttr(String supportPoorAttr) {
		this.supportPoorAttr = supportPoorAttr;
	}

	public String getSupportPoorAttr() {
		return supportPoorAttr;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getWeight() {
		return weight;
	}

	public void setHasPrice(Integer hasPrice) {
		this.hasPrice = hasPrice;
	}

	public Integer getHasPrice() {
		return hasPrice;
	}

	public void setPicVideoName(String picVideoName) {
		this.picVideoName = picVideoName;
	}

	public String getPicVideoName() {
		return picVideoName;
	}

	public void setSpecParam(String specParam) {
		this.specParam = specParam;
	}

	public String getSpecParam() {
		return specParam;
	}

	public void setExtnServiceType(String extnServiceType) {
		this.extnServiceType = extnServiceType;
	}

	public String getExtnServiceType() {
		return extnServiceType;
	}

	public void setLimitDistribution(Integer limitDistribution) {
		this.limitDistribution = limitDistribution;
	}

	public Integer getLimitDistribution() {
		return limitDistribution;
	}

	public void setIntelligenceType(Integer intelligenceType) {
		this.intelligenceType = intelligenceType;
	}

	public Integer getIntelligenceType() {
		return intelligenceType;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemName() {
		return itemName;
	}

	public void setMarketPrice(String marketPrice) {
		this.marketPrice = marketPrice;
	}

	public String getMarketPrice() {
		return marketPrice;
	}

	public void setAfterService(String afterService) {
		this.afterService = afterService;
	}

	public String getAfterService() {
		return afterService;
	}

	public void setWeightUnit(String weightUnit) {
		this.weightUnit = weightUnit;
	}

	public String getWeightUnit() {
		return weightUnit;
	}

	public void setDescribeVideoName(String describeVideoName) {
		this.describeVideoName = describeVideoName;
	}

	public String getDescribeVideoName() {
		return describeVideoName;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getOrigin() {
		return origin;
	}

	public void setItemStatus(Integer itemStatus) {
		this.itemStatus = itemStatus;
	}

	public Integer getItemStatus() {
		return itemStatus;
	}

	public void setPlstItemId(Integer plstItemId) {
		this.plstItemId = plstItemId;
	}

	public Integer getPlstItemId() {
		return plstItemId;
	}

	/**
	 * Keeps the array itself, so writes into the caller's array after this call change the
	 * request's pictures, and getPicUrls returns that same array.
	 */
	public void setPicUrls(String[] picUrls) {
		this.picUrls = picUrls;
	}

	public String[] getPicUrls() {
		return picUrls;
	}

	public void setLimitPurchase(Integer limitPurchase) {
		this.limitPurchase = limitPurchase;
	}

	public Integer getLimitPurchase() {
		return limitPurchase;
	}

	public void setItemId(Integer itemId) {
		this.itemId = itemId;
	}

	public Integer getItemId() {
		return itemId;
	}

	public void setSkuInfos(List<SkuInfos> skuInfos) {
		this.skuInfos = skuInfos;
	}

	/**
	 * Returns the live list, or null if never set; changes made through it affect this request.
	 */
	public List<SkuInfos> getSkuInfos() {
		return skuInfos;
	}

	public void setOperator(Integer operator) {
		this.operator = operator;
	}

	public Integer getOperator() {
		return operator;
	}

	public void setDataFlag(String dataFlag) {
		this.dataFlag = dataFlag;
	}

	public String getDataFlag() {
		return dataFlag;
	}

	public void setNewestSort(Integer newestSort) {
		this.newestSort = newestSort;
	}

	public Integer getNewestSort() {
		return newestSort;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public Integer getProductId() {
		return productId;
	}

	/**
	 * Sets only the item-level price rows; SKU price rows are set on each SkuInfos.
	 */
	public void setSellPrices(List<SellPrices> sellPrices) {
		this.sellPrices = sellPrices;
	}

	public List<SellPrices> getSellPrices() {
		return sellPrices;
	}

	public void setInventory(String inventory) {
		this.inventory = inventory;
	}

	public String getInventory() {
		return inventory;
	}

	public void setVolume(String volume) {
		this.volume = volume;
	}

	public String getVolume() {
		return volume;
	}

	public void setAd(String ad) {
		this.ad = ad;
	}

	public String getAd() {
		return ad;
	}

	public void setBrand(Integer brand) {
		this.brand = brand;
	}

	public Integer getBrand() {
		return brand;
	}

	public void setShopFreightTemplateId(Integer shopFreightTemplateId) {
		this.shopFreightTemplateId = shopFreightTemplateId;
	}

	public Integer getShopFreightTemplateId() {
		return shopFreightTemplateId;
	}

	public void setAttributes(List<Attributes> attributes) {
		this.attributes = attributes;
	}

	/**
	 * Returns the stored list as is; null means attributes were never set, which is not the same
	 * as an empty list.
	 */
	public List<Attributes> getAttributes() {
		return attributes;
	}

	/**
	 * Leaves every field null, the nested lists included; fill them through setters before reading
	 * them.
	 */
	public EditGoodsInfoRequest() {
		super();
	}

	/**
	 * Assigns each outer field from the parameter of the same name. Arguments are positional, and
	 * the last ones run shopFreightTemplateId, brand, ad, attributes, whereas the fields are
	 * declared ad, brand, shopFreightTemplateId. Because shopFreightTemplateId and brand are both
	 * Integer, swapping them still compiles and stores each id in the other field.
	 */
	public EditGoodsInfoRequest(String statusChangeReason, List<AttrSale> attrSale, String delistingTime,
			String attributesStr, Integer newest, String describeUrl, String priceDescribe, Integer addSource,
			String describeVideoUrl, String picVideoUrl, String created, Integer shopId, String packingList,
			String attrSaleStr, String listtingTime, String keywords, Integer copied, String timingListing,
			Integer limitAdvance, String productModel, Integer shopCid, Integer cid, String modified,
			String marketPrice2, Integer platLinkStatus, String supportPoorAttr, String weight, Integer hasPrice,
			String picVideoName, String specParam, String extnServiceType, Integer limitDistribution,
			Integer intelligenceType, String itemName, String marketPrice, String afterService, String weightUnit,
			String describeVideoName, String origin, Integer itemStatus, Integer plstItemId, String[] picUrls,
			Integer limitPurchase, Integer itemId, List<SkuInfos> skuInfos, Integer operator, Integer productId,
			String dataFlag, Integer newestSort, List<SellPrices> sellPrices, String inventory, String volume,
			Integer shopFreightTemplateId, Integer brand, String ad, List<Attributes> attributes) {
		super();
		this.statusChangeReason = statusChangeReason;
		this.attrSale = attrSale;
		this.delistingTime = delistingTime;
		this.attributesStr = attributesStr;
		this.newest = newest;
		this.describeUrl = describeUrl;
		this.priceDescribe = priceDescribe;
		this.addSource = addSource;
		this.describeVideoUrl = describeVideoUrl;
		this.picVideoUrl = picVideoUrl;
		this.created = created;
		this.shopId = shopId;
		this.packingList = packingList;
		this.attrSaleStr = attrSaleStr;
		this.listtingTime = listtingTime;
		this.keywords = keywords;
		this.copied = copied;
		this.timingListing = timingListing;
		this.limitAdvance = limitAdvance;
		this.productModel = productModel;
		this.shopCid = shopCid;
		this.cid = cid;
		this.modified = modified;
		this.marketPrice2 = marketPrice2;
		this.platLinkStatus = platLinkStatus;
		this.supportPoorAttr = supportPoorAttr;
		this.weight = weight;
		this.hasPrice = hasPrice;
		this.picVideoName = picVideoName;
		this.specParam = specParam;
		this.extnServiceType = extnServiceType;
		this.limitDistribution = limitDistribution;
		this.intelligenceType = intelligenceType;
		this.itemName = itemName;
		this.marketPrice = marketPrice;
		this.afterService = afterService;
		this.weightUnit = weightUnit;
		this.describeVideoName = describeVideoName;
		this.origin = origin;
		this.itemStatus = itemStatus;
		this.plstItemId = plstItemId;
		// The array and list arguments are stored by reference, not copied.
		this.picUrls = picUrls;
		this.limitPurchase = limitPurchase;
		this.itemId = itemId;
		this.skuInfos = skuInfos;
		this.operator = operator;
		this.productId = productId;
		this.dataFlag = dataFlag;
		this.newestSort = newestSort;
		this.sellPrices = sellPrices;
		this.inventory = inventory;
		this.volume = volume;
		this.shopFreightTemplateId = shopFreightTemplateId;
		this.brand = brand;
		this.ad = ad;
		this.attributes = attributes;
	}

}

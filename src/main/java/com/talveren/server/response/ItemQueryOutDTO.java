/*
 * Maps one item record to a local SQLite table through xUtils DbUtils annotations, with a fixed
 * table name and itemId as the primary key. Every field is private and has a plain setter and
 * getter that assign or return it with no checks or conversion. So the object is filled field by
 * field and read back the same way, in any order. Numeric fields are primitives, so one never set
 * reads as 0 or 0.0 rather than null, while String fields stay null until set.
 */
package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * The table name is given here, so stored rows keep this exact lowercase name whatever the class
 * is called. Changing it points the class at a different table and leaves rows saved under the old
 * name unread.
 */
@Table(name = "itemqueryoutdto")
public class ItemQueryOutDTO {
	private String ad;// ad详情描述
	/**
	 * Int fields like this one start at 0 when never set, so an unset value cannot be told apart
	 * from an explicit zero.
	 */
	private int addSource;
	private int brand; // 品牌id
	private String brandName;// 品牌名字
	/**
	 * The accessors are named setCName and getCName with a capital C, so tools that derive
	 * property names from JavaBeans accessors see the property as CName rather than cName.
	 */
	private String cName;
	private int cid;// 类目id
	private int copied;
	/**
	 * created and modified are plain strings; nothing here parses or checks their format, so any
	 * comparison on them is textual.
	 */
	private String created;// 创建时间
	private String dataFlag;
	private String describeVideoName;// 描述视频名称
	/**
	 * guidePrice, marketPrice, marketPrice2, minSkuPrice and sellPrice are five independent
	 * doubles; no code here derives one from another, so each must be set on its own.
	 */
	private double guidePrice;
	private int hasPrice;
	private int intelligenceType;
	private int inventory;// 库存
	/**
	 * NoAutoIncrement stops DbUtils from generating this key, so each object needs its String id
	 * set before it is saved, and two objects with the same id address the same row.
	 */
	@Id(column = "itemId")
	@NoAutoIncrement
	private String itemId;// 主商品id
	private String itemName;// 商品名字
	private int itemStatus;// 商品状态
	private String keywords;// 关键词
	private String kindRemind;// 品类提醒
	private String limitBuyTip;
	private int limitDistribution;
	private int limitPurchase;
	private int limitStatus;
	private double marketPrice;
	private double marketPrice2;// 市场价
	private double minSkuPrice;// 最小sku的价格
	private String modified;// 修改时间
	private int newest;
	private int newestSort;
	/**
	 * otoStartTime and otoEndTime are stored as unparsed strings; nothing here orders or validates
	 * the pair.
	 */
	private String otoEndTime;
	private String otoStartTime;
	/**
	 * passKey has no Transient or other special annotation, so DbUtils stores it as an ordinary
	 * text column like the other fields.
	 */
	private String passKey;
	private int payType;
	private String picVideoName;// 视频名字
	private String pictureUrl;// 图片地址
	private int platLinkStatus;
	private String productId;// 产品ID
	private String productModel;
	private int purchaseId;
	private int recommendNums;
	private double sellPrice;// 销售价
	private String sellerCategoryCode;
	private int shopCid;
	private int shopFreightTemplateId;
	private int shopId;
	/**
	 * skuId is an int holding one sku id while skuIds is a String holding all of them; this class
	 * neither splits skuIds nor relates it to skuId.
	 */
	private int skuId;// sku的id
	private String skuIds;// sku的所有id
	private String skuSellerCodes;// 经销商自己的id
	private String specParam;// 参数
	private String statusChangeReason;// 商品删除,返回删除原因
	private String timingListing;
	private double volume;

	public void setAd(String ad) {
		this.ad = ad;
	}

	public String getAd() {
		return this.ad;
	}

	public void setAddSource(int addSource) {
		this.addSource = addSource;
	}

	public int getAddSource() {
		return this.addSource;
	}

	public void setBrand(int brand) {
		this.brand = brand;
	}

	public int getBrand() {
		return this.brand;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getBrandName() {
		return this.brandName;
	}

	public void setCName(String cName) {
		this.cName = cName;
	}

	public String getCName() {
		return this.cName;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public int getCid() {
		return this.cid;
	}

	public void setCopied(int copied) {
		this.copied = copied;
	}

	public int getCopied() {
		return this.copied;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public String getCreated() {
		return this.created;
	}

	public void setDataFlag(String dataFlag) {
		this.dataFlag = dataFlag;
	}

	public String getDataFlag() {
		return this.dataFlag;
	}

	public void setDescribeVideoName(String describeVideoName) {
		this.describeVideoName = describeVideoName;
	}

	public String getDescribeVideoName() {
		return this.describeVideoName;
	}

	public void setGuidePrice(double guidePrice) {
		this.guidePrice = guidePrice;
	}

	public double getGuidePrice() {
		return this.guidePrice;
	}

	/**
	 * hasPrice is an int rather than a boolean, so any number can be stored here, not only 0 and
	 * 1.
	 */
	public void setHasPrice(int hasPrice) {
		this.hasPrice = hasPrice;
	}

	public int getHasPrice() {
		return this.hasPrice;
	}

	public void setIntelligenceType(int intelligenceType) {
		this.intelligenceType = intelligenceType;
	}

	public int getIntelligenceType() {
		return this.intelligenceType;
	}

	public void setInventory(int inventory) {
		this.inventory = inventory;
	}

	public int getInventory() {
		return this.inventory;
	}

	/**
	 * Replaces the primary key; a later save addresses the row with the new id, not the row the
	 * object was loaded from.
	 */
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getItemId() {
		return this.itemId;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemName() {
		return this.itemName;
	}

	public void setItemStatus(int itemStatus) {
		this.itemStatus = itemStatus;
	}

	public int getItemStatus() {
		return this.itemStatus;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getKeywords() {
		return this.keywords;
	}

	public void setKindRemind(String kindRemind) {
		this.kindRemind = kindRemind;
	}

	public String getKindRemind() {
		return this.kindRemind;
	}

	public void setLimitBuyTip(String limitBuyTip) {
		this.limitBuyTip = limitBuyTip;
	}

	public String getLimitBuyTip() {
		return this.limitBuyTip;
	}

	public void setLimitDistribution(int limitDistribution) {
		this.limitDistribution = limitDistribution;
	}

	public int getLimitDistribution() {
		return this.limitDistribution;
	}

	public void setLimitPurchase(int limitPurchase) {
		this.limitPurchase = limitPurchase;
	}

	public int getLimitPurchase() {
		return this.limitPurchase;
	}

	public void setLimitStatus(int limitStatus) {
		this.limitStatus = limitStatus;
	}

	public int getLimitStatus() {
		return this.limitStatus;
	}

	public void setMarketPrice(double marketPrice) {
		this.marketPrice = marketPrice;
	}

	public double getMarketPrice() {
		return this.marketPrice;
	}

	public void setMarketPrice2(double marketPrice2) {
		this.marketPrice2 = marketPrice2;
	}

	public double getMarketPrice2() {
		return this.marketPrice2;
	}

	/**
	 * Stores the value as given; nothing here checks it against the skus listed in skuIds.
	 */
	public void setMinSkuPrice(double minSkuPrice) {
		this.minSkuPrice = minSkuPrice;
	}

	public double getMinSkuPrice() {
		return this.minSkuPrice;
	}

	public void setModified(String modified) {
		this.modified = modified;
	}

	public String getModified() {
		return this.modified;
	}

	public void setNewest(int newest) {
		this.newest = newest;
	}

	public int getNewest() {
		return this.newest;
	}

	public void setNewestSort(int newestSort) {
		this.newestSort = newestSort;
	}

	public int getNewestSort() {
		return this.newestSort;
	}

	public void setOtoEndTime(String otoEndTime) {
		this.otoEndTime = otoEndTime;
	}

	public String getOtoEndTime() {
		return this.otoEndTime;
	}

	public void setOtoStartTime(String otoStartTime) {
		this.otoStartTime = otoStartTime;
	}

	public String getOtoStartTime() {
		return this.otoStartTime;
	}

	public void setPassKey(String passKey) {
		this.passKey = passKey;
	}

	public String getPassKey() {
		return this.passKey;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public int getPayType() {
		return this.payType;
	}

	public void setPicVideoName(String picVideoName) {
		this.picVideoName = picVideoName;
	}

	public String getPicVideoName() {
		return this.picVideoName;
	}

	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}

	public String getPictureUrl() {
		return this.pictureUrl;
	}

	public void setPlatLinkStatus(int platLinkStatus) {
		this.platLinkStatus = platLinkStatus;
	}

	public int getPlatLinkStatus() {
		return this.platLinkStatus;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductId() {
		return this.productId;
	}

	public void setProductModel(String productModel) {
		this.productModel = productModel;
	}

	public String getProductModel() {
		return this.productModel;
	}

	public void setPurchaseId(int purchaseId) {
		this.purchaseId = purchaseId;
	}

	public int getPurchaseId() {
		return this.purchaseId;
	}

	public void setRecommendNums(int recommendNums) {
		this.recommendNums = recommendNums;
	}

	public int getRecommendNums() {
		return this.recommendNums;
	}

	public void setSellPrice(double sellPrice) {
		this.sellPrice = sellPrice;
	}

	public double getSellPrice() {
		return this.sellPrice;
	}

	public void setSellerCategoryCode(String sellerCategoryCode) {
		this.sellerCategoryCode = sellerCategoryCode;
	}

	public String getSellerCategoryCode() {
		return this.sellerCategoryCode;
	}

	public void setShopCid(int shopCid) {
		this.shopCid = shopCid;
	}

	public int getShopCid() {
		return this.shopCid;
	}

	public void setShopFreightTemplateId(int shopFreightTemplateId) {
		this.shopFreightTemplateId = shopFreightTemplateId;
	}

	public int getShopFreightTemplateId() {
		return this.shopFreightTemplateId;
	}

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}

	public int getShopId() {
		return this.shopId;
	}

	public void setSkuId(int skuId) {
		this.skuId = skuId;
	}

	public int getSkuId() {
		return this.skuId;
	}

	public void setSkuIds(String skuIds) {
		this.skuIds = skuIds;
	}

	public String getSkuIds() {
		return this.skuIds;
	}

	public void setSkuSellerCodes(String skuSellerCodes) {
		this.skuSellerCodes = skuSellerCodes;
	}

	public String getSkuSellerCodes() {
		return this.skuSellerCodes;
	}

	public void setSpecParam(String specParam) {
		this.specParam = specParam;
	}

	public String getSpecParam() {
		return this.specParam;
	}

	public void setStatusChangeReason(String statusChangeReason) {
		this.statusChangeReason = statusChangeReason;
	}

	public String getStatusChangeReason() {
		return this.statusChangeReason;
	}

	public void setTimingListing(String timingListing) {
		this.timingListing = timingListing;
	}

	public String getTimingListing() {
		return this.timingListing;
	}

	/**
	 * Like every setter in this class, it assigns without a range check, so negative or NaN values
	 * are stored unchanged.
	 */
	public void setVolume(double volume) {
		this.volume = volume;
	}

	public double getVolume() {
		return this.volume;
	}

}

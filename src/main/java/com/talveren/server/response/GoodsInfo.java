/*
 * Holds one goods record as plain fields with a getter and setter each, and xUtils maps it to a
 * table keyed by itemId, whose value the caller supplies. No method computes, validates or
 * converts anything: each setter stores its argument as given and each getter returns the stored
 * value. Objects and lists are therefore shared with the caller, not copied. Nested data travels
 * as one GoodMasterDataQueryOutDTO and as lists of ItemAttrDTO, SellPriceDTO and SkuInfoDTO.
 * Timestamp-named fields, flags and identifiers stay as the raw strings, ints and doubles they
 * were set to.
 */
package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.util.List;

/**
 * The table name is given explicitly, so renaming the class does not change which table rows are
 * read from or written to.
 */
@Table(name = "goodsinfo")
public class GoodsInfo {
	private String ad;
	/**
	 * cName is reached through two accessor pairs, getcName/setcName and getCName/setCName, and
	 * both read and write this same field, so a value set through one pair is returned by the
	 * other.
	 */
	private String cName;
	private int addSource;
	private String afterService;
	/**
	 * attrSale and attributes are both lists of ItemAttrDTO kept in separate fields. Each has a
	 * String twin (attrSaleStr, attributesStr) that is set on its own, so nothing here keeps a
	 * list and its string in step.
	 */
	private List<ItemAttrDTO> attrSale;
	private String attrSaleStr;
	private List<ItemAttrDTO> attributes;
	private String attributesStr;
	/**
	 * brand is an int and brandName a string, each set separately; nothing here looks one up from
	 * the other or checks that they agree.
	 */
	private int brand;
	private String brandName;
	/**
	 * categoryId, cid and shopCid are three independent ints; the class neither links them nor
	 * checks them against each other.
	 */
	private int categoryId;
	private int cid;
	private int copied;
	/**
	 * created, modified, delistingTime, listtingTime and the oto start and end fields are held as
	 * strings and never parsed here, so any format check or time comparison falls to the caller.
	 */
	private String created;
	private String dataFlag;
	private String delistingTime;
	private String describeUrl;
	private String describeVideoName;
	private String describeVideoUrl;
	/**
	 * expand is the only boolean field and stays false until setExpand is called.
	 */
	private boolean expand;

	private String extnServiceType;
	/**
	 * guidePrice, marketPrice and marketPrice2 are independent doubles. Nothing derives one from
	 * another or checks their order, and an unset one reads 0.0.
	 */
	private double guidePrice;
	/**
	 * hasPrice, copied, newest and the other int flags have no allowed range enforced. An unset
	 * one reads 0, which cannot be told apart from an explicit 0.
	 */
	private int hasPrice;
	private int intelligenceType;
	private int inventory;
	/**
	 * Because the key is not auto-incremented, itemId must be set before the object is saved. An
	 * int left unset is 0, so every such object would share key 0.
	 */
	@Id(column = "itemId")
	@NoAutoIncrement
	private int itemId;
	private String itemName;
	private int itemStatus;
	private String keywords;
	private String kindRemind;
	/**
	 * limitAdvance, limitDistribution and limitPurchase are plain ints and limitBuyTip a string;
	 * this class stores them but enforces no limit.
	 */
	private int limitAdvance;
	private String limitBuyTip;
	private int limitDistribution;
	private int limitPurchase;


	/**
	 * The field and its accessors keep the spelling listtingTime, so renaming it means renaming
	 * getListtingTime, setListtingTime and every caller.
	 */
	private String listtingTime;


	/**
	 * A single nested object, not a list; it stays null until setGoodMasterDataQueryOutDTO is
	 * called.
	 */
	private GoodMasterDataQueryOutDTO goodMasterDataQueryOutDTO;

	private double marketPrice;
	private double marketPrice2;
	private String modified;
	private int newest;
	private int newestSort;
	private int operator;
	private String origin;
	private String otoEndTime;
	private String otoStartTime;
	private String packingList;
	private int payType;
	private String picUrl;
	private List<String> picUrls;
	private String picVideoName;
	private String picVideoUrl;
	private int platLinkStatus;
	private int plstItemId;
	private String priceDescribe;
	private String productId;
	private String productModel;




	/**
	 * sellPrices holds SellPriceDTO entries alongside the scalar price fields above; no code here
	 * reconciles the list with those fields.
	 */
	private List<SellPriceDTO> sellPrices;

	/**
	 * sellerId and shopId are ints with sellerName and shopName held separately as strings, and
	 * each of the four is set on its own.
	 */
	private int sellerId;
	private String sellerName;
	private int shopCid;
	private int shopFreightTemplateId;
	private int shopId;
	private String shopName;
	/**
	 * skuId is a single int while skuInfos below is a list; the class does not check that skuId
	 * matches any entry in that list.
	 */
	private int skuId;


	private List<SkuInfoDTO> skuInfos;

	private String specParam;
	private String statusChangeReason;
	private String supportPoorAttr;
	private String timingListing;
	/**
	 * volume and weight are bare doubles, and weightUnit is a separate string; nothing here
	 * converts weight when weightUnit changes or the reverse.
	 */
	private double volume;
	private double weight;
	private String weightUnit;



	/**
	 * The field has only this is-prefixed getter and no get-prefixed one.
	 */
	public boolean isExpand() {
		return expand;
	}

	public void setExpand(boolean expand) {
		this.expand = expand;
	}
	/**
	 * This pair and getCName/setCName further down write to the same field. Changing or removing
	 * either pair affects the callers that use that spelling.
	 */
	public String getcName() {
		return cName;
	}

	public void setcName(String cName) {
		this.cName = cName;
	}

	public void setAd(String ad){
		this.ad = ad;
	}
	public String getAd(){
		return ad;
	}

	public void setAddSource(int addSource){
		this.addSource = addSource;
	}
	public int getAddSource(){
		return addSource;
	}

	public void setAfterService(String afterService){
		this.afterService = afterService;
	}
	public String getAfterService(){
		return afterService;
	}

	/**
	 * Stores the caller's list reference, so later changes to that list show through getAttrSale;
	 * passing null leaves the field null.
	 */
	public void setAttrSale(List<ItemAttrDTO> attrSale){
		this.attrSale = attrSale;
	}
	public List<ItemAttrDTO> getAttrSale(){
		return attrSale;
	}

	public void setAttrSaleStr(String attrSaleStr){
		this.attrSaleStr = attrSaleStr;
	}
	public String getAttrSaleStr(){
		return attrSaleStr;
	}

	public void setAttributes(List<ItemAttrDTO> attributes){
		this.attributes = attributes;
	}
	public List<ItemAttrDTO> getAttributes(){
		return attributes;
	}

	public void setAttributesStr(String attributesStr){
		this.attributesStr = attributesStr;
	}
	public String getAttributesStr(){
		return attributesStr;
	}

	public void setBrand(int brand){
		this.brand = brand;
	}
	public int getBrand(){
		return brand;
	}

	public void setBrandName(String brandName){
		this.brandName = brandName;
	}
	public String getBrandName(){
		return brandName;
	}

	/**
	 * This is the second accessor pair for cName, alongside getcName/setcName above. Both end at
	 * the same field, so the last setter called wins.
	 */
	public void setCName(String cName){
		this.cName = cName;
	}
	public String getCName(){
		return cName;
	}

	public void setCategoryId(int categoryId){
		this.categoryId = categoryId;
	}
	public int getCategoryId(){
		return categoryId;
	}

	public void setCid(int cid){
		this.cid = cid;
	}
	public int getCid(){
		return cid;
	}

	public void setCopied(int copied){
		this.copied = copied;
	}
	public int getCopied(){
		return copied;
	}

	public void setCreated(String created){
		this.created = created;
	}
	public String getCreated(){
		return created;
	}

	public void setDataFlag(String dataFlag){
		this.dataFlag = dataFlag;
	}
	public String getDataFlag(){
		return dataFlag;
	}

	public void setDelistingTime(String delistingTime){
		this.delistingTime = delistingTime;
	}
	public String getDelistingTime(){
		return delistingTime;
	}

	public void setDescribeUrl(String describeUrl){
		this.describeUrl = describeUrl;
	}
	public String getDescribeUrl(){
		return describeUrl;
	}

	public void setDescribeVideoName(String describeVideoName){
		this.describeVideoName = describeVideoName;
	}
	public String getDescribeVideoName(){
		return describeVideoName;
	}

	public void setDescribeVideoUrl(String describeVideoUrl){
		this.describeVideoUrl = describeVideoUrl;
	}
	public String getDescribeVideoUrl(){
		return describeVideoUrl;
	}

	public void setExtnServiceType(String extnServiceType){
		this.extnServiceType = extnServiceType;
	}
	public String getExtnServiceType(){
		return extnServiceType;
	}
	public void setGoodMasterDataQueryOutDTO(GoodMasterDataQueryOutDTO goodMasterDataQueryOutDTO){
		this.goodMasterDataQueryOutDTO = goodMasterDataQueryOutDTO;
	}
	public GoodMasterDataQueryOutDTO getGoodMasterDataQueryOutDTO(){
		return goodMasterDataQueryOutDTO;
	}

	public void setGuidePrice(double guidePrice){
		this.guidePrice = guidePrice;
	}
	public double getGuidePrice(){
		return guidePrice;
	}

	public void setHasPrice(int hasPrice){
		this.hasPrice = hasPrice;
	}
	public int getHasPrice(){
		return hasPrice;
	}

	public void setIntelligenceType(int intelligenceType){
		this.intelligenceType = intelligenceType;
	}
	public int getIntelligenceType(){
		return intelligenceType;
	}

	public void setInventory(int inventory){
		this.inventory = inventory;
	}
	public int getInventory(){
		return inventory;
	}

	/**
	 * Sets the primary-key value, so a later save or update through xUtils addresses the row with
	 * the new key, not the one it was loaded from.
	 */
	public void setItemId(int itemId){
		this.itemId = itemId;
	}
	public int getItemId(){
		return itemId;
	}

	public void setItemName(String itemName){
		this.itemName = itemName;
	}
	public String getItemName(){
		return itemName;
	}

	public void setItemStatus(int itemStatus){
		this.itemStatus = itemStatus;
	}
	public int getItemStatus(){
		return itemStatus;
	}

	public void setKeywords(String keywords){
		this.keywords = keywords;
	}
	public String getKeywords(){
		return keywords;
	}

	public void setKindRemind(String kindRemind){
		this.kindRemind = kindRemind;
	}
	public String getKindRemind(){
		return kindRemind;
	}

	public void setLimitAdvance(int limitAdvance){
		this.limitAdvance = limitAdvance;
	}
	public int getLimitAdvance(){
		return limitAdvance;
	}

	public void setLimitBuyTip(String limitBuyTip){
		this.limitBuyTip = limitBuyTip;
	}
	public String getLimitBuyTip(){
		return limitBuyTip;
	}

	public void setLimitDistribution(int limitDistribution){
		this.limitDistribution = limitDistribution;
	}
	public int getLimitDistribution(){
		return limitDistribution;
	}

	public void setLimitPurchase(int limitPurchase){
		this.limitPurchase = limitPurchase;
	}
	public int getLimitPurchase(){
		return limitPurchase;
	}

	public void setListtingTime(String listtingTime){
		this.listtingTime = listtingTime;
	}
	public String getListtingTime(){
		return listtingTime;
	}

	public void setMarketPrice(double marketPrice){
		this.marketPrice = marketPrice;
	}
	public double getMarketPrice(){
		return marketPrice;
	}

	public void setMarketPrice2(double marketPrice2){
		this.marketPrice2 = marketPrice2;
	}
	public double getMarketPrice2(){
		return marketPrice2;
	}

	public void setModified(String modified){
		this.modified = modified;
	}
	public String getModified(){
		return modified;
	}

	public void setNewest(int newest){
		this.newest = newest;
	}
	public int getNewest(){
		return newest;
	}

	public void setNewestSort(int newestSort){
		this.newestSort = newestSort;
	}
	public int getNewestSort(){
		return newestSort;
	}

	public void setOperator(int operator){
		this.operator = operator;
	}
	public int getOperator(){
		return operator;
	}

	public void setOrigin(String origin){
		this.origin = origin;
	}
	public String getOrigin(){
		return origin;
	}

	public void setOtoEndTime(String otoEndTime){
		this.otoEndTime = otoEndTime;
	}
	public String getOtoEndTime(){
		return otoEndTime;
	}

	public void setOtoStartTime(String otoStartTime){
		this.otoStartTime = otoStartTime;
	}
	public String getOtoStartTime(){
		return otoStartTime;
	}

	public void setPackingList(String packingList){
		this.packingList = packingList;
	}
	public String getPackingList(){
		return packingList;
	}

	public void setPayType(int payType){
		this.payType = payType;
	}
	public int getPayType(){
		return payType;
	}

	public void setPicUrl(String picUrl){
		this.picUrl = picUrl;
	}
	public String getPicUrl(){
		return picUrl;
	}

	/**
	 * picUrls is a list held beside the single picUrl string, and the two are set independently.
	 */
	public void setPicUrls(List<String> picUrls){
		this.picUrls = picUrls;
	}
	public List<String> getPicUrls(){
		return picUrls;
	}

	public void setPicVideoName(String picVideoName){
		this.picVideoName = picVideoName;
	}
	public String getPicVideoName(){
		return picVideoName;
	}

	public void setPicVideoUrl(String picVideoUrl){
		this.picVideoUrl = picVideoUrl;
	}
	public String getPicVideoUrl(){
		return picVideoUrl;
	}

	public void setPlatLinkStatus(int platLinkStatus){
		this.platLinkStatus = platLinkStatus;
	}
	public int getPlatLinkStatus(){
		return platLinkStatus;
	}

	public void setPlstItemId(int plstItemId){
		this.plstItemId = plstItemId;
	}
	public int getPlstItemId(){
		return plstItemId;
	}

	public void setPriceDescribe(String priceDescribe){
		this.priceDescribe = priceDescribe;
	}
	public String getPriceDescribe(){
		return priceDescribe;
	}

	public void setProductId(String productId){
		this.productId = productId;
	}
	public String getProductId(){
		return productId;
	}

	public void setProductModel(String productModel){
		this.productModel = productModel;
	}
	public String getProductModel(){
		return productModel;
	}



	/**
	 * Like the other list setters, this keeps the passed reference rather than a copy.
	 */
	public void setSellPrices(List<SellPriceDTO> sellPrices){
		this.sellPrices = sellPrices;
	}
	public List<SellPriceDTO> getSellPrices(){
		return sellPrices;
	}

	public void setSellerId(int sellerId){
		this.sellerId = sellerId;
	}
	public int getSellerId(){
		return sellerId;
	}

	public void setSellerName(String sellerName){
		this.sellerName = sellerName;
	}
	public String getSellerName(){
		return sellerName;
	}

	public void setShopCid(int shopCid){
		this.shopCid = shopCid;
	}
	public int getShopCid(){
		return shopCid;
	}

	public void setShopFreightTemplateId(int shopFreightTemplateId){
		this.shopFreightTemplateId = shopFreightTemplateId;
	}
	public int getShopFreightTemplateId(){
		return shopFreightTemplateId;
	}

	public void setShopId(int shopId){
		this.shopId = shopId;
	}
	public int getShopId(){
		return shopId;
	}

	public void setShopName(String shopName){
		this.shopName = shopName;
	}
	public String getShopName(){
		return shopName;
	}

	public void setSkuId(int skuId){
		this.skuId = skuId;
	}
	public int getSkuId(){
		return skuId;
	}

	/**
	 * An empty list and null are stored as given and stay distinct to callers of getSkuInfos.
	 */
	public void setSkuInfos(List<SkuInfoDTO> skuInfos){
		this.skuInfos = skuInfos;
	}
	public List<SkuInfoDTO> getSkuInfos(){
		return skuInfos;
	}

	public void setSpecParam(String specParam){
		this.specParam = specParam;
	}
	public String getSpecParam(){
		return specParam;
	}

	public void setStatusChangeReason(String statusChangeReason){
		this.statusChangeReason = statusChangeReason;
	}
	public String getStatusChangeReason(){
		return statusChangeReason;
	}

	public void setSupportPoorAttr(String supportPoorAttr){
		this.supportPoorAttr = supportPoorAttr;
	}
	public String getSupportPoorAttr(){
		return supportPoorAttr;
	}

	public void setTimingListing(String timingListing){
		this.timingListing = timingListing;
	}
	public String getTimingListing(){
		return timingListing;
	}

	public void setVolume(double volume){
		this.volume = volume;
	}
	public double getVolume(){
		return volume;
	}

	public void setWeight(double weight){
		this.weight = weight;
	}
	public double getWeight(){
		return weight;
	}

	public void setWeightUnit(String weightUnit){
		this.weightUnit = weightUnit;
	}
	public String getWeightUnit(){
		return weightUnit;
	}


}

/*
 * Holds one product record as a flat set of private fields, each reached only through its own
 * public setter and getter, with no other behavior. Values go in through setters in any order and
 * come back out through the getters. No method reads or changes another field, so no call order is
 * needed and nothing is validated. No constructor is declared, so Java supplies a public
 * no-argument one. Every field starts at its type default: 0 or 0.0 for numbers, and null for
 * Strings, lists and the nested object.
 */
package com.talveren.server.response;

import java.util.List;

/**
 * Instances are mutable and unsynchronized: setters write plain fields with no locking, so an
 * instance shared across threads while it is being filled needs outside coordination.
 */
public class ProductInfo {
    private String ad;
    /**
     * Int fields such as this one cannot represent an absent value. If the setter was never
     * called, the getter reports 0, the same as an explicit 0, so callers cannot tell the two
     * apart from the getter alone.
     */
    private int addSource;
    private String afterService;
    /**
     * Holds whatever list reference is passed in. The setter stores it without copying, so changes
     * made later through the caller's list show through getAttrSale, and the reverse.
     */
    private List<ItemAttrDTO> attrSale;
    /**
     * Kept independently of attrSale: setting one never updates the other. A caller that changes
     * the list must also set this string if the two are to agree.
     */
    private String attrSaleStr;
    private List<ItemAttrDTO> attributes;
    /**
     * Same pairing as attrSale and attrSaleStr: no code here derives this string from attributes
     * or checks that they match.
     */
    private String attributesStr;
    private int brand;
    private String brandName;
    /**
     * The accessors for this field are named setCName and getCName, with an upper-case C, while
     * the field itself is cName.
     */
    private String cName;
    private int categoryId;
    private int cid;
    private int copied;
    /**
     * Stored as a raw String, not a date type. This class neither parses nor checks its format, so
     * any text set here comes back unchanged; the same holds for modified, delistingTime,
     * listtingTime and the other time-like String fields.
     */
    private String created;
    private String dataFlag;
    private String delistingTime;
    private String describeUrl;
    private String describeVideoName;
    private String describeVideoUrl;
    private String extnServiceType;
    /**
     * A single nested object held by reference. It stays null until setGoodMasterDataQueryOutDTO
     * is called, so code reading through it must check for null first.
     */
    private GoodMasterDataQueryOutDTO goodMasterDataQueryOutDTO;
    /**
     * Prices here are binary double values, so decimal amounts are stored only approximately. For
     * example, 0.1 + 0.2 yields 0.30000000000000004, so sums and equality checks on these fields
     * should allow for rounding.
     */
    private double guidePrice;
    private int hasPrice;
    private int intelligenceType;
    private int inventory;
    private int itemId;
    private String itemName;
    private int itemStatus;
    private String keywords;
    private String kindRemind;
    /**
     * limitAdvance, limitDistribution and limitPurchase are plain ints that this class never
     * enforces. limitBuyTip is a separate String that no code here builds from them.
     */
    private int limitAdvance;
    private String limitBuyTip;
    private int limitDistribution;
    private int limitPurchase;
    private String listtingTime;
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
    /**
     * picUrl holds one String and picUrls a list. Nothing in this class makes the single value
     * match any entry of the list, and both can be set or left null on their own.
     */
    private List<String> picUrls;
    private String picVideoName;
    private String picVideoUrl;
    private int platLinkStatus;
    private int plstItemId;
    private String priceDescribe;
    private int productId;
    private String productModel;
    /**
     * Like the other list fields, this stays null until set and is stored by reference, so the
     * caller and this object share the same list.
     */
    private List<SellPriceDTO> sellPrices;
    private int sellerId;
    private String sellerName;
    private int shopCid;
    private int shopFreightTemplateId;
    private int shopId;
    private String shopName;
    /**
     * skuId is a single int and skuInfos a list; nothing requires skuId to match any entry in
     * skuInfos.
     */
    private int skuId;
    private List<SkuInfoDTO> skuInfos;
    private String specParam;
    private String statusChangeReason;
    private String supportPoorAttr;
    private String timingListing;
    private double volume;
    private double weight;
    /**
     * weight is a bare number and weightUnit a separate free-text String. This class never
     * converts between units or checks that the two agree.
     */
    private String weightUnit;

    public void setAd(String ad){
        this.ad = ad;
    }
    public String getAd(){
        return this.ad;
    }
    public void setAddSource(int addSource){
        this.addSource = addSource;
    }
    public int getAddSource(){
        return this.addSource;
    }
    public void setAfterService(String afterService){
        this.afterService = afterService;
    }
    public String getAfterService(){
        return this.afterService;
    }
    /**
     * Assigns the reference directly. Passing null clears the field, and getAttrSale then returns
     * null rather than an empty list.
     */
    public void setAttrSale(List<ItemAttrDTO> attrSale){
        this.attrSale = attrSale;
    }
    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this object's state too.
     */
    public List<ItemAttrDTO> getAttrSale(){
        return this.attrSale;
    }
    public void setAttrSaleStr(String attrSaleStr){
        this.attrSaleStr = attrSaleStr;
    }
    public String getAttrSaleStr(){
        return this.attrSaleStr;
    }
    public void setAttributes(List<ItemAttrDTO> attributes){
        this.attributes = attributes;
    }
    public List<ItemAttrDTO> getAttributes(){
        return this.attributes;
    }
    public void setAttributesStr(String attributesStr){
        this.attributesStr = attributesStr;
    }
    public String getAttributesStr(){
        return this.attributesStr;
    }
    public void setBrand(int brand){
        this.brand = brand;
    }
    public int getBrand(){
        return this.brand;
    }
    public void setBrandName(String brandName){
        this.brandName = brandName;
    }
    public String getBrandName(){
        return this.brandName;
    }
    public void setCName(String cName){
        this.cName = cName;
    }
    public String getCName(){
        return this.cName;
    }
    public void setCategoryId(int categoryId){
        this.categoryId = categoryId;
    }
    public int getCategoryId(){
        return this.categoryId;
    }
    public void setCid(int cid){
        this.cid = cid;
    }
    public int getCid(){
        return this.cid;
    }
    public void setCopied(int copied){
        this.copied = copied;
    }
    public int getCopied(){
        return this.copied;
    }
    public void setCreated(String created){
        this.created = created;
    }
    public String getCreated(){
        return this.created;
    }
    public void setDataFlag(String dataFlag){
        this.dataFlag = dataFlag;
    }
    public String getDataFlag(){
        return this.dataFlag;
    }
    public void setDelistingTime(String delistingTime){
        this.delistingTime = delistingTime;
    }
    public String getDelistingTime(){
        return this.delistingTime;
    }
    public void setDescribeUrl(String describeUrl){
        this.describeUrl = describeUrl;
    }
    public String getDescribeUrl(){
        return this.describeUrl;
    }
    public void setDescribeVideoName(String describeVideoName){
        this.describeVideoName = describeVideoName;
    }
    public String getDescribeVideoName(){
        return this.describeVideoName;
    }
    public void setDescribeVideoUrl(String describeVideoUrl){
        this.describeVideoUrl = describeVideoUrl;
    }
    public String getDescribeVideoUrl(){
        return this.describeVideoUrl;
    }
    public void setExtnServiceType(String extnServiceType){
        this.extnServiceType = extnServiceType;
    }
    public String getExtnServiceType(){
        return this.extnServiceType;
    }
    public void setGoodMasterDataQueryOutDTO(GoodMasterDataQueryOutDTO goodMasterDataQueryOutDTO){
        this.goodMasterDataQueryOutDTO = goodMasterDataQueryOutDTO;
    }
    public GoodMasterDataQueryOutDTO getGoodMasterDataQueryOutDTO(){
        return this.goodMasterDataQueryOutDTO;
    }
    /**
     * Accepts any double, including negative values, NaN and infinities, because no range check is
     * made.
     */
    public void setGuidePrice(double guidePrice){
        this.guidePrice = guidePrice;
    }
    public double getGuidePrice(){
        return this.guidePrice;
    }
    public void setHasPrice(int hasPrice){
        this.hasPrice = hasPrice;
    }
    public int getHasPrice(){
        return this.hasPrice;
    }
    public void setIntelligenceType(int intelligenceType){
        this.intelligenceType = intelligenceType;
    }
    public int getIntelligenceType(){
        return this.intelligenceType;
    }
    /**
     * Takes any int, negative ones included; nothing here bounds the count.
     */
    public void setInventory(int inventory){
        this.inventory = inventory;
    }
    public int getInventory(){
        return this.inventory;
    }
    public void setItemId(int itemId){
        this.itemId = itemId;
    }
    public int getItemId(){
        return this.itemId;
    }
    public void setItemName(String itemName){
        this.itemName = itemName;
    }
    public String getItemName(){
        return this.itemName;
    }
    public void setItemStatus(int itemStatus){
        this.itemStatus = itemStatus;
    }
    public int getItemStatus(){
        return this.itemStatus;
    }
    public void setKeywords(String keywords){
        this.keywords = keywords;
    }
    public String getKeywords(){
        return this.keywords;
    }
    public void setKindRemind(String kindRemind){
        this.kindRemind = kindRemind;
    }
    public String getKindRemind(){
        return this.kindRemind;
    }
    public void setLimitAdvance(int limitAdvance){
        this.limitAdvance = limitAdvance;
    }
    public int getLimitAdvance(){
        return this.limitAdvance;
    }
    public void setLimitBuyTip(String limitBuyTip){
        this.limitBuyTip = limitBuyTip;
    }
    public String getLimitBuyTip(){
        return this.limitBuyTip;
    }
    public void setLimitDistribution(int limitDistribution){
        this.limitDistribution = limitDistribution;
    }
    public int getLimitDistribution(){
        return this.limitDistribution;
    }
    public void setLimitPurchase(int limitPurchase){
        this.limitPurchase = limitPurchase;
    }
    public int getLimitPurchase(){
        return this.limitPurchase;
    }
    public void setListtingTime(String listtingTime){
        this.listtingTime = listtingTime;
    }
    public String getListtingTime(){
        return this.listtingTime;
    }
    public void setMarketPrice(double marketPrice){
        this.marketPrice = marketPrice;
    }
    public double getMarketPrice(){
        return this.marketPrice;
    }
    public void setMarketPrice2(double marketPrice2){
        this.marketPrice2 = marketPrice2;
    }
    public double getMarketPrice2(){
        return this.marketPrice2;
    }
    public void setModified(String modified){
        this.modified = modified;
    }
    public String getModified(){
        return this.modified;
    }
    public void setNewest(int newest){
        this.newest = newest;
    }
    public int getNewest(){
        return this.newest;
    }
    public void setNewestSort(int newestSort){
        this.newestSort = newestSort;
    }
    public int getNewestSort(){
        return this.newestSort;
    }
    public void setOperator(int operator){
        this.operator = operator;
    }
    public int getOperator(){
        return this.operator;
    }
    public void setOrigin(String origin){
        this.origin = origin;
    }
    public String getOrigin(){
        return this.origin;
    }
    public void setOtoEndTime(String otoEndTime){
        this.otoEndTime = otoEndTime;
    }
    public String getOtoEndTime(){
        return this.otoEndTime;
    }
    public void setOtoStartTime(String otoStartTime){
        this.otoStartTime = otoStartTime;
    }
    public String getOtoStartTime(){
        return this.otoStartTime;
    }
    public void setPackingList(String packingList){
        this.packingList = packingList;
    }
    public String getPackingList(){
        return this.packingList;
    }
    public void setPayType(int payType){
        this.payType = payType;
    }
    public int getPayType(){
        return this.payType;
    }
    public void setPicUrl(String picUrl){
        this.picUrl = picUrl;
    }
    public String getPicUrl(){
        return this.picUrl;
    }
    /**
     * Stores the list as given, so an empty list and null stay distinct and getPicUrls returns
     * whichever was passed.
     */
    public void setPicUrls(List<String> picUrls){
        this.picUrls = picUrls;
    }
    public List<String> getPicUrls(){
        return this.picUrls;
    }
    public void setPicVideoName(String picVideoName){
        this.picVideoName = picVideoName;
    }
    public String getPicVideoName(){
        return this.picVideoName;
    }
    public void setPicVideoUrl(String picVideoUrl){
        this.picVideoUrl = picVideoUrl;
    }
    public String getPicVideoUrl(){
        return this.picVideoUrl;
    }
    public void setPlatLinkStatus(int platLinkStatus){
        this.platLinkStatus = platLinkStatus;
    }
    public int getPlatLinkStatus(){
        return this.platLinkStatus;
    }
    public void setPlstItemId(int plstItemId){
        this.plstItemId = plstItemId;
    }
    public int getPlstItemId(){
        return this.plstItemId;
    }
    public void setPriceDescribe(String priceDescribe){
        this.priceDescribe = priceDescribe;
    }
    public String getPriceDescribe(){
        return this.priceDescribe;
    }
    public void setProductId(int productId){
        this.productId = productId;
    }
    public int getProductId(){
        return this.productId;
    }
    public void setProductModel(String productModel){
        this.productModel = productModel;
    }
    public String getProductModel(){
        return this.productModel;
    }
    /**
     * No element is inspected, so a list holding null entries is kept and returned as is.
     */
    public void setSellPrices(List<SellPriceDTO> sellPrices){
        this.sellPrices = sellPrices;
    }
    public List<SellPriceDTO> getSellPrices(){
        return this.sellPrices;
    }
    public void setSellerId(int sellerId){
        this.sellerId = sellerId;
    }
    public int getSellerId(){
        return this.sellerId;
    }
    public void setSellerName(String sellerName){
        this.sellerName = sellerName;
    }
    public String getSellerName(){
        return this.sellerName;
    }
    public void setShopCid(int shopCid){
        this.shopCid = shopCid;
    }
    public int getShopCid(){
        return this.shopCid;
    }
    public void setShopFreightTemplateId(int shopFreightTemplateId){
        this.shopFreightTemplateId = shopFreightTemplateId;
    }
    public int getShopFreightTemplateId(){
        return this.shopFreightTemplateId;
    }
    public void setShopId(int shopId){
        this.shopId = shopId;
    }
    public int getShopId(){
        return this.shopId;
    }
    public void setShopName(String shopName){
        this.shopName = shopName;
    }
    public String getShopName(){
        return this.shopName;
    }
    public void setSkuId(int skuId){
        this.skuId = skuId;
    }
    public int getSkuId(){
        return this.skuId;
    }
    public void setSkuInfos(List<SkuInfoDTO> skuInfos){
        this.skuInfos = skuInfos;
    }
    public List<SkuInfoDTO> getSkuInfos(){
        return this.skuInfos;
    }
    public void setSpecParam(String specParam){
        this.specParam = specParam;
    }
    public String getSpecParam(){
        return this.specParam;
    }
    public void setStatusChangeReason(String statusChangeReason){
        this.statusChangeReason = statusChangeReason;
    }
    public String getStatusChangeReason(){
        return this.statusChangeReason;
    }
    public void setSupportPoorAttr(String supportPoorAttr){
        this.supportPoorAttr = supportPoorAttr;
    }
    public String getSupportPoorAttr(){
        return this.supportPoorAttr;
    }
    public void setTimingListing(String timingListing){
        this.timingListing = timingListing;
    }
    public String getTimingListing(){
        return this.timingListing;
    }
    public void setVolume(double volume){
        this.volume = volume;
    }
    /**
     * volume and weight default to 0.0, so an unset value reads as zero rather than as missing.
     */
    public double getVolume(){
        return this.volume;
    }
    public void setWeight(double weight){
        this.weight = weight;
    }
    public double getWeight(){
        return this.weight;
    }
    public void setWeightUnit(String weightUnit){
        this.weightUnit = weightUnit;
    }
    /**
     * Returns null when setWeightUnit was never called, even if weight has been set.
     */
    public String getWeightUnit(){
        return this.weightUnit;
    }
}

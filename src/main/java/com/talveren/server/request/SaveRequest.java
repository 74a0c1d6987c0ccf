/*
 * Holds the input for publishing or editing a product as a mutable bean. Item-level fields sit on
 * SaveRequest itself. Lists of SkuInfos, SellPrices, Attributes and AttrSale carry the nested
 * parts: SkuInfos holds its own SellPrices and SkuPics, and both attribute types hold Values. The
 * class does no validation, parsing or defaulting, so every field starts null and each setter
 * stores exactly what it is given. Codes, prices, times, weights and stock are kept as raw Integer
 * or String values, so their meaning and any conversion are left to whoever reads the request.
 * Attribute and sale-attribute data can arrive both as lists and as strings, and nothing here
 * keeps the two forms in step.
 */
package com.talveren.server.request;

import java.util.List;

/**
 * 商品发布入参
 */
public class SaveRequest {

    /**
     * 审核通过状态变更原因
     */
    private String statusChangeReason;

    /**
     * 销售属性json
     */
    private List<AttrSale> attrSale;

    /**
     * 定时下架时间
     */
    private String delistingTime;

    /**
     * 属性字符串
     */
    private String attributesStr;

    /**
     * 是否新品
     */
    private Integer newest;

    /**
     * 商品描述webapp格式的Url
     */
    private String describeUrl;

    /**
     * 价格描述
     */
    private String priceDescribe;

    /**
     * 添加来源  操作类型，1：后台创建，2：商家创建，3：商家编辑，4：后台审核，5：3方同步
     */
    private Integer addSource;

    /**
     * 商品描述中的视频的Url
     */
    private String describeVideoUrl;

    /**
     * 图片视频的URL
     */
    private String picVideoUrl;

    /**
     * 创建时间
     */
    private String created;

    /**
     * 店铺id
     */
    private Integer shopId;

    /**
     * 包装清单
     */
    private String packingList;

    /**
     * 销售属性的字符串
     */
    private String attrSaleStr;

    /**
     * 上架时间
     */
    private String listtingTime;

    /**
     * 商品关键词
     */
    private String keywords;

    /**
     * 复制标识：0非复制，1复制
     */
    private Integer copied;

    /**
     * 定时上架时间
     */
    private String timingListing;

    /**
     * 限购数
     */
    private Integer limitAdvance;

    /**
     * 型号
     */
    private String productModel;

    /**
     * 店铺分类id
     */
    private Integer shopCid;

    /**
     * 类目id
     */
    private Integer cid;

    /**
     * 修改时间
     */
    private String modified;

    /**
     * 商品市场价格区间
     */
    private String marketPrice2;

    /**
     * 平台链接状态 -1已删除，0未关联，1已关联
     */
    private Integer platLinkStatus;

    /**
     * 是否支持差异化属性 '1'支持商品6个以内差异化属性，2不支持差异化属性
     */
    private String supportPoorAttr;

    /**
     * 重量
     */
    private String weight;

    /**
     * 价格 0提示，1正常，2价格最新维护中
     */
    private Integer hasPrice;

    /**
     * 图片视频的名称
     */
    private String picVideoName;

    /**
     * 规格参数
     */
    private String specParam;

    /**
     * 扩展服务类型ID
     */
    private String extnServiceType;

    /**
     * 限购地区
     */
    private Integer limitDistribution;

    /**
     * 0 可以开启智能类型 1已关联智能类型 2已开启智能类型
     */
    private Integer intelligenceType;

    /**
     * 商品的名字
     */
    private String itemName;

    /**
     * 商品市场最低价格
     */
    private String marketPrice;

    /**
     * 售后服务
     */
    private String afterService;

    /**
     * 重量单位
     */
    private String weightUnit;

    /**
     * 描述中的视频的名称
     */
    private String describeVideoName;

    /**
     * 产地
     */
    private String origin;

    /**
     * 商品状态，0在售，1待审核，2审核不通过，3已下架，4已删除
     */
    private Integer itemStatus;

    /**
     * 平台商品id
     */
    private Integer plstItemId;

    /**
     * 图片列表
     */
    private String[] picUrls;

    /**
     * 限购数
     */
    private Integer limitPurchase;

    /**
     * 商品id
     */
    private Integer itemId;

    /**
     * 商品的SKU信息列表
     */
    private List<SkuInfos> skuInfos;

    /**
     * 操作人
     */
    private Integer operator;

    /**
     * 产品id
     */
    private Integer productId;

    /**
     * 逻辑删除：0，逻辑删除，1有效
     */
    private String dataFlag;

    /**
     * 是否是新品：0否1是
     */
    private Integer newestSort;

    /**
     * 售价
     */
    private List<SellPrices> sellPrices;

    /**
     * 商家库存
     */
    private String inventory;

    /**
     * 商家商品体积
     */
    private String volume;

    /**
     * 店铺运费模板id
     */
    private Integer shopFreightTemplateId;

    /**
     * 品牌id
     */
    private Integer brand;

    /**
     * 广告词
     */
    private String ad;

    /**
     * 属性JSON
     */
    private List<Attributes> attributes;

    public void setStatusChangeReason(String statusChangeReason) {
        this.statusChangeReason = statusChangeReason;
    }

    public String getStatusChangeReason() {
        return statusChangeReason;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes the caller makes to
     * that list show up in this request. The same holds for every List setter in this class and
     * for setPicUrls.
     */
    public void setAttrSale(List<AttrSale> attrSale) {
        this.attrSale = attrSale;
    }

    /**
     * Returns the stored list, or null when it was never set. No empty list is substituted, so
     * callers that iterate over it must check for null first.
     */
    public List<AttrSale> getAttrSale() {
        return attrSale;
    }

    /**
     * Like the other time fields here (created, modified, listtingTime, timingListing), the value
     * is plain text. No date format is parsed or checked, so any string is accepted.
     */
    public void setDelistingTime(String delistingTime) {
        this.delistingTime = delistingTime;
    }

    public String getDelistingTime() {
        return delistingTime;
    }

    /**
     * attributesStr and the attributes list are independent fields. Setting one leaves the other
     * untouched, so a reader that prefers one form sees nothing from the other.
     */
    public void setAttributesStr(String attributesStr) {
        this.attributesStr = attributesStr;
    }

    public String getAttributesStr() {
        return attributesStr;
    }

    /**
     * newest and newestSort carry similar descriptions but are separate Integer fields, and
     * nothing here derives one from the other.
     */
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

    /**
     * Accepts any Integer, including null or values outside the documented source codes. The same
     * is true of the other coded Integer fields, such as copied, itemStatus, platLinkStatus and
     * intelligenceType, since no setter checks a range.
     */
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

    /**
     * This item-level shop id is separate from the shopId on each SellPrices entry, and nothing
     * here checks that the two agree.
     */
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

    /**
     * attrSaleStr is the text counterpart of the attrSale list. As with attributesStr, the two are
     * stored independently.
     */
    public void setAttrSaleStr(String attrSaleStr) {
        this.attrSaleStr = attrSaleStr;
    }

    public String getAttrSaleStr() {
        return attrSaleStr;
    }

    /**
     * The JavaBeans property name derived from this setter and getter is listtingTime, spelled as
     * the field is, so any mapping keyed on property names must use that exact spelling.
     */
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

    /**
     * copied is a nullable Integer flag, and a null here is distinct from 0. A reader that treats
     * it as a boolean has to choose how null counts.
     */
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

    /**
     * limitAdvance and limitPurchase share a description but are stored separately, and neither is
     * checked to be positive.
     */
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

    /**
     * cid and shopCid are two separate category ids, and no link between them is enforced.
     */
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

    /**
     * The range is kept as free text with no numeric parsing. A reader converting it must handle
     * whatever format the sender used.
     */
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

    /**
     * The value is stored as a String, so the documented code must be compared as text, for
     * example "1".equals(getSupportPoorAttr()). Comparing it with the Integer 1 through equals
     * gives false.
     */
    public void setSupportPoorAttr(String supportPoorAttr) {
        this.supportPoorAttr = supportPoorAttr;
    }

    public String getSupportPoorAttr() {
        return supportPoorAttr;
    }

    /**
     * weight is free text and has meaning only together with weightUnit. The class never combines
     * or converts the two, and the SKU-level skuWeight is a separate Integer.
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * hasPrice is a three-valued Integer code, not a boolean. A test such as hasPrice != 0 would
     * treat 1 and 2 the same.
     */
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

    /**
     * Kept as text, for example "19.90". Converting it with new BigDecimal(...) throws
     * NumberFormatException for non-numeric text and NullPointerException for null.
     */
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

    /**
     * plstItemId, itemId and productId are three independent Integer ids, and none is derived from
     * another here.
     */
    public void setPlstItemId(Integer plstItemId) {
        this.plstItemId = plstItemId;
    }

    public Integer getPlstItemId() {
        return plstItemId;
    }

    /**
     * Keeps the array reference itself, so writing into that array afterwards, as in urls[0] = x,
     * changes what getPicUrls returns. Null and an empty array are both accepted as they are.
     */
    public void setPicUrls(String[] picUrls) {
        this.picUrls = picUrls;
    }

    /**
     * Returns the same array instance that was stored, so a caller that modifies it also modifies
     * this request.
     */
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

    /**
     * SkuInfos is a non-static inner class, so each element must be created from an enclosing
     * SaveRequest, as in request.new SkuInfos().
     */
    public void setSkuInfos(List<SkuInfos> skuInfos) {
        this.skuInfos = skuInfos;
    }

    public List<SkuInfos> getSkuInfos() {
        return skuInfos;
    }

    public void setOperator(Integer operator) {
        this.operator = operator;
    }

    public Integer getOperator() {
        return operator;
    }

    /**
     * dataFlag is a String code, so compare it against "1" or "0" as text. An Integer 1 never
     * equals it.
     */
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
     * This item-level price list is separate from the sellPrices of each SkuInfos, and nothing
     * here copies prices between the two levels.
     */
    public void setSellPrices(List<SellPrices> sellPrices) {
        this.sellPrices = sellPrices;
    }

    public List<SellPrices> getSellPrices() {
        return sellPrices;
    }

    /**
     * inventory and volume are free text at item level. The SKU holds skuInventory as text and
     * skuVolume as an Integer, and no conversion between these is done here.
     */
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

    /**
     * This list is the structured counterpart of attributesStr. The SKU-level attributes field on
     * SkuInfos has the same name but is a String, so setAttributes takes different types on the
     * two classes.
     */
    public void setAttributes(List<Attributes> attributes) {
        this.attributes = attributes;
    }

    public List<Attributes> getAttributes() {
        return attributes;
    }

    /**
     * Creates an instance with every field null, ready to be filled through the setters. No empty
     * lists or default codes are set.
     */
    public SaveRequest() {
    }

    /**
     * Assigns every field from the parameter of the same name, in field declaration order, with no
     * checks or copies. Many neighbouring parameters share a type, so arguments passed out of
     * order still compile. For example, marketPrice2 is the 24th parameter and marketPrice the
     * 35th, and both are String. Passing null for any parameter simply leaves that field null.
     */
    public SaveRequest(String statusChangeReason, List<AttrSale> attrSale, String delistingTime, String attributesStr, Integer newest, String describeUrl, String priceDescribe, Integer addSource, String describeVideoUrl, String picVideoUrl, String created, Integer shopId, String packingList, String attrSaleStr, String listtingTime, String keywords, Integer copied, String timingListing, Integer limitAdvance, String productModel, Integer shopCid, Integer cid, String modified, String marketPrice2, Integer platLinkStatus, String supportPoorAttr, String weight, Integer hasPrice, String picVideoName, String specParam, String extnServiceType, Integer limitDistribution, Integer intelligenceType, String itemName, String marketPrice, String afterService, String weightUnit, String describeVideoName, String origin, Integer itemStatus, Integer plstItemId, String[] picUrls, Integer limitPurchase, Integer itemId, List<SkuInfos> skuInfos, Integer operator, Integer productId, String dataFlag, Integer newestSort, List<SellPrices> sellPrices, String inventory, String volume, Integer shopFreightTemplateId, Integer brand, String ad, List<Attributes> attributes) {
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

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing SaveRequest and
     * is created with outer.new SellPrices(). The same applies to every nested type in this file.
     * One entry is a price for a purchase-quantity tier in an area. Prices are stored as text, and
     * nothing checks that minNum is at most maxNum, so minNum 10 with maxNum 1 is accepted
     * unchanged.
     */
    public class SellPrices {
        /**
         * 售价
         */
        private String sellPrice;

        /**
         * 商家成本价格
         */
        private String costPrice;

        /**
         * 售卖地区
         */
        private String areaName;

        /**
         * 店铺id
         */
        private Integer shopId;

        /**
         * 商家id
         */
        private Integer sellerId;

        /**
         * 最小购买数量
         */
        private Integer minNum;

        /**
         * 最大购买数量
         */
        private Integer maxNum;

        /**
         * 售卖地区ID
         */
        private Integer areaId;

        /**
         * 阶梯序号
         */
        private Integer stepIndex;

        /**
         * 市场价
         */
        private String maketPirce;

        /**
         * sellPrice and costPrice are text, so comparing them as strings gives lexical order. For
         * example, "9.5" sorts after "10.0", so numeric comparisons need parsing first.
         */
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

        /**
         * minNum and maxNum are nullable Integers, and unboxing a null one into an int throws
         * NullPointerException.
         */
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

        /**
         * stepIndex is only stored. The list holding these entries is not sorted by it here, so a
         * reader wanting tier order must sort the list itself.
         */
        public void setStepIndex(Integer stepIndex) {
            this.stepIndex = stepIndex;
        }

        public Integer getStepIndex() {
            return stepIndex;
        }

        /**
         * The property name derived from this pair is maketPirce, matching the field's spelling,
         * so name-based mapping must use that key.
         */
        public void setMaketPirce(String maketPirce) {
            this.maketPirce = maketPirce;
        }

        public String getMaketPirce() {
            return maketPirce;
        }

    }

    /**
     * One attribute name with its chosen values. It has the same members as AttrSale but is a
     * distinct type, so a List<Attributes> cannot be passed where a List<AttrSale> is expected.
     * status here is an Integer, while Values.status is a String.
     */
    public class Attributes {
        /**
         * 属性名ID
         */
        private Integer id;

        /**
         * 属性值
         */
        private List<Values> values;

        /**
         * 属性选取方式，1手填，2下拉
         */
        private Integer attrChoseType;

        /**
         * 是否主推属性：-1否，1是
         */
        private Integer status;

        /**
         * 属性名
         */
        private String name;

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getId() {
            return id;
        }

        /**
         * Values is shared by Attributes and AttrSale. Nothing checks that each value's attrId
         * equals this attribute's id.
         */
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
     * One picture for a SKU. sortNumber is only stored, so pictures keep their list order (for
     * example, sortNumber 2 before 1) unless a reader sorts them. Its skuId is not checked against
     * the skuId of the SkuInfos that holds it.
     */
    public class SkuPics {
        /**
         * 图片地址
         */
        private String picUrl;

        /**
         * skuId
         */
        private Integer skuId;

        /**
         * 排序值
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
     * Same shape as Attributes and used for the attrSale list. Because it is a separate type, a
     * change to one class does not carry over to the other.
     */
    public class AttrSale {
        /**
         * 属性名ID
         */
        private Integer id;

        /**
         * 属性值
         */
        private List<Values> values;

        /**
         * 属性选取方式，1手填，2下拉
         */
        private Integer attrChoseType;

        /**
         * 是否主推属性：-1否，1是
         */
        private Integer status;

        /**
         * 属性名
         */
        private String name;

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
     * One SKU of the item, carrying its own sellPrices, its skuPics and a textual attributes
     * string that pairs the SKU with attribute ids and values. skuWeight and skuVolume are Integer
     * while the item-level weight and volume are String, so moving values between the two levels
     * needs a conversion this class does not do.
     */
    public class SkuInfos {
        /**
         * 广告词
         */
        private String skuAd;

        /**
         * sku相关图片的列表
         */
        private List<SkuPics> skuPics;

        /**
         * sku详情页的URL，为WEB格式的Url
         */
        private String skuDescribeUrl;

        /**
         * sku类型，'1-标品sku,2-差异化属性sku'
         */
        private Integer skuType;

        /**
         * sku重量
         */
        private Integer skuWeight;

        /**
         * 售价
         */
        private List<SellPrices> sellPrices;

        /**
         * 广告图片
         */
        private String skuAdPicture;

        /**
         * skuId
         */
        private Integer skuId;

        /**
         * sku名称
         */
        private String skuName;

        /**
         * 库存
         */
        private String skuInventory;

        /**
         * skuid和属性ID+属性值一一对应的属性字符串
         */
        private String attributes;

        /**
         * 体积
         */
        private Integer skuVolume;

        /**
         * 商家编号
         */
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

        /**
         * Accepts any Integer, since the documented codes 1 and 2 are not enforced here.
         */
        public void setSkuType(Integer skuType) {
            this.skuType = skuType;
        }

        public Integer getSkuType() {
            return skuType;
        }

        /**
         * Because this takes an Integer, a fractional weight such as 1.5 cannot be stored here,
         * unlike in the item-level weight text.
         */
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

        /**
         * Takes a String, unlike SaveRequest.setAttributes, which takes a List<Attributes>. The
         * string's format is not parsed or checked here.
         */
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
     * One attribute value, shared by Attributes and AttrSale. status is a String holding codes
     * such as "-1", so compare it as text with "-1".equals(getStatus()), because
     * Integer.valueOf(-1) never equals it.
     */
    public class Values {
        /**
         * 属性值ID
         */
        private Integer id;

        /**
         * 属性ID
         */
        private Integer attrId;

        /**
         * 属性值状态：-1待审核，1审核通过，-2已删除
         */
        private String status;

        /**
         * 属性值
         */
        private String name;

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
}

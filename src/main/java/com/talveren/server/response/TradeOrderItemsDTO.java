/*
 * Describes one product line of a trade order as a bean that xUtils DbUtils maps to the table
 * tradeorderitemsdto, with the line's gifts nested as a list of TradeOrderGift. Its state is only
 * the private fields: each setter stores its argument as is and each getter returns it, so nothing
 * is computed, validated or kept in step between fields such as sellPrice, num and payPriceTotal.
 * The long id is the table key and is not auto-incremented, so a caller assigns it before a save.
 * Boxed Integer fields start as null, while primitive long and double fields start at zero.
 */
package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.util.List;

/**
 * DbUtils uses this table name for every read and write of this class.
 */
@Table(name = "tradeorderitemsdto")
public class TradeOrderItemsDTO {

    /**
	 * id
	 */
	@Id(column = "id")
	@NoAutoIncrement
	private long id;

    /**
     * Boxed Integer, so an unset area reads as null rather than 0, and callers that unbox
     * getAreaId must check for null first.
     */
    private Integer areaId ;

    /**
     * 商品分类id
     */
    private String categoryId ;

    /**
     * 商品的三级分类cid
     */
    private String cid ;

    /**
     * 使用优惠券码
     */
    private String couponCode ;

    /**
     * 使用优惠券ID
     */
    private String couponId ;

    /**
     * Kept as text exactly as received; this class does no date parsing.
     */
    private String createTime ;

    /**
     * Like areaId this can be null; when matching two instances compare with equals rather than
     * ==, since == on Integer values outside the cached range of -128 to 127 compares references.
     */
    private Integer creditId ;

    /**
     * Unlike deliveryType below, the delivery status is text, so checking it is a case-sensitive
     * string comparison.
     */
    private String deliveryStatus ;

    private Integer deliveryType ;

    /**
     * 定向优惠券id
     */
    private String directionalCouponID ;

    /**
     * The list reference is stored and returned as is, so changes a caller makes to the list it
     * passed in or got back show up in this object; it is null until set.
     */
    private List<Integer> distributionShopList;

    private String extnServiceType;

    /**
     * 赠送的格力豆
     */
    private double gbean ;

    /**
     * 开票时间
     */
    private String invoiceTime ;

    /**
     * 发票路径
     */
    private String invoiceUrl ;

    /**
     * 商品订单号
     */
    private String itemId ;

    /**
     * 一级分类映射
     */
    private Integer levelOneCid ;

    /**
     * 二级分类映射
     */
    private Integer levelTwoCid ;

    /**
     * 订单商品锁定时间
     */
    private String lockTime ;

    /**
     * 购买数量
     */
    private Integer num ;

    /**
     * 赠品列表
     */
    private List<TradeOrderGift> orderGifts ;

    /**
     * 所属订单的id
     */
    private long orderId ;

    /**
     * 商品状态
     */
    private Integer orderItemState ;

    private Integer orientation ;

    /**
     * 外部实际成交价
     */
    private double payPrice ;

    /**
     * 该商品总实际支付价格
     */
    private double payPriceTotal ;

    /**
     * 使用平台优惠券ID
     */
    private String platformCouponId ;

    /**
     * 原商品单价
     */
    private double primitivePrice ;

    /**
     * A primitive double, so a line without a promotion reads 0.0 here while promotionId reads
     * null; only promotionId shows whether a promotion was set.
     */
    private double promotionDiscount ;

    private Integer promotionId ;

    /**
     * 营销活动的类型
     */
    private Integer promotionType ;

    /**
     * 订单商品备注信息
     */
    private String remark ;

    /**
     * 商品成交单价
     */
    private double sellPrice ;

    /**
     * 卖家自定义分类ID
     */
    private String sellerCategoryCode ;

    /**
     * 卖家自定义sku编码
     */
    private String sellerSkuCode ;

    /**
     * 使用商家优惠券ID
     */
    private String shopCouponId ;

    /**
     * 商品运费模板ID
     */
    private String shopFreightTemplateId ;

    /**
     * skuid
     */
    private long skuId ;

    /**
     * 商品名称
     */
    private String skuName ;

    /**
     * 状态
     */
    private String state ;

    /**
     * 更新时间
     */
    private String updateTime ;

    /**
     * 使用能效码
     */
    private String useRecognitionCode ;

    public void setAreaId(Integer areaId){
        this.areaId = areaId;
    }
    public Integer getAreaId(){
        return areaId;
    }

    public void setCategoryId(String categoryId){
        this.categoryId = categoryId;
    }
    public String getCategoryId(){
        return categoryId;
    }

    public void setCid(String cid){
        this.cid = cid;
    }
    public String getCid(){
        return cid;
    }

    public void setCouponCode(String couponCode){
        this.couponCode = couponCode;
    }
    public String getCouponCode(){
        return couponCode;
    }

    public void setCouponId(String couponId){
        this.couponId = couponId;
    }
    public String getCouponId(){
        return couponId;
    }

    public void setCreateTime(String createTime){
        this.createTime = createTime;
    }
    public String getCreateTime(){
        return createTime;
    }

    public void setCreditId(Integer creditId){
        this.creditId = creditId;
    }
    public Integer getCreditId(){
        return creditId;
    }

    public void setDeliveryStatus(String deliveryStatus){
        this.deliveryStatus = deliveryStatus;
    }
    public String getDeliveryStatus(){
        return deliveryStatus;
    }

    public void setDeliveryType(Integer deliveryType){
        this.deliveryType = deliveryType;
    }
    public Integer getDeliveryType(){
        return deliveryType;
    }

    public void setDirectionalCouponID(String directionalCouponID){
        this.directionalCouponID = directionalCouponID;
    }
    public String getDirectionalCouponID(){
        return directionalCouponID;
    }

    public void setDistributionShopList(List<Integer> distributionShopList){
        this.distributionShopList = distributionShopList;
    }
    public List<Integer> getDistributionShopList(){
        return distributionShopList;
    }

    /**
     * Nothing ties this list to distributionShopList, and the class never checks that the two have
     * the same length or order.
     */
    public void setDistributionShopNameList(List<String> distributionShopNameList){
        this.distributionShopNameList = distributionShopNameList;
    }
    public List<String> getDistributionShopNameList(){
        return distributionShopNameList;
    }


    /**
     * Declared below its accessors, which Java allows; the field is private and reached only
     * through the two methods above.
     */
    private List<String> distributionShopNameList ;

    public void setExtnServiceType(String extnServiceType){
        this.extnServiceType = extnServiceType;
    }
    public String getExtnServiceType(){
        return extnServiceType;
    }

    public void setGbean(double gbean){
        this.gbean = gbean;
    }
    public double getGbean(){
        return gbean;
    }

    /**
     * The id is the table key and is never generated by DbUtils, so two lines left at the default
     * 0 collide on save.
     */
    public void setId(long id) {
		this.id = id;
	}

	public long getId() {
		return id;
	}

    public void setInvoiceTime(String invoiceTime){
        this.invoiceTime = invoiceTime;
    }
    public String getInvoiceTime(){
        return invoiceTime;
    }

    public void setInvoiceUrl(String invoiceUrl){
        this.invoiceUrl = invoiceUrl;
    }
    public String getInvoiceUrl(){
        return invoiceUrl;
    }

    /**
     * itemId here is a String, while TradeOrderGift keeps its itemId as an int, so comparing the
     * two values needs a conversion.
     */
    public void setItemId(String itemId){
        this.itemId = itemId;
    }
    public String getItemId(){
        return itemId;
    }

    public void setLevelOneCid(Integer levelOneCid){
        this.levelOneCid = levelOneCid;
    }
    public Integer getLevelOneCid(){
        return levelOneCid;
    }

    public void setLevelTwoCid(Integer levelTwoCid){
        this.levelTwoCid = levelTwoCid;
    }
    public Integer getLevelTwoCid(){
        return levelTwoCid;
    }

    public void setLockTime(String lockTime){
        this.lockTime = lockTime;
    }
    public String getLockTime(){
        return lockTime;
    }

    /**
     * Boxed Integer: an unset quantity reads as null, and multiplying getNum by a price unboxes it
     * and throws NullPointerException.
     */
    public void setNum(Integer num){
        this.num = num;
    }
    public Integer getNum(){
        return num;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list are seen
     * here; null means no list was set, which differs from an empty list.
     */
    public void setOrderGifts(List<TradeOrderGift > orderGifts){
        this.orderGifts = orderGifts;
    }
    public List<TradeOrderGift > getOrderGifts(){
        return orderGifts;
    }

    /**
     * A primitive long that reads 0 when unset, whereas the orderId of TradeOrderGift is a
     * nullable Long.
     */
    public void setOrderId(long orderId){
        this.orderId = orderId;
    }
    public long getOrderId(){
        return orderId;
    }

    public void setOrderItemState(Integer orderItemState){
        this.orderItemState = orderItemState;
    }
    public Integer getOrderItemState(){
        return orderItemState;
    }

    public void setOrientation(Integer orientation){
        this.orientation = orientation;
    }
    public Integer getOrientation(){
        return orientation;
    }

    public void setPayPrice(double payPrice){
        this.payPrice = payPrice;
    }
    public double getPayPrice(){
        return payPrice;
    }

    /**
     * Set independently of payPrice and num: payPrice 10.0 with num 3 leaves this at 0.0 until a
     * caller sets 30.0 itself.
     */
    public void setPayPriceTotal(double payPriceTotal){
        this.payPriceTotal = payPriceTotal;
    }
    public double getPayPriceTotal(){
        return payPriceTotal;
    }

    public void setPlatformCouponId(String platformCouponId){
        this.platformCouponId = platformCouponId;
    }
    public String getPlatformCouponId(){
        return platformCouponId;
    }

    public void setPrimitivePrice(double primitivePrice){
        this.primitivePrice = primitivePrice;
    }
    public double getPrimitivePrice(){
        return primitivePrice;
    }

    public void setPromotionDiscount(double promotionDiscount){
        this.promotionDiscount = promotionDiscount;
    }
    public double getPromotionDiscount(){
        return promotionDiscount;
    }

    public void setPromotionId(Integer promotionId){
        this.promotionId = promotionId;
    }
    public Integer getPromotionId(){
        return promotionId;
    }

    public void setPromotionType(Integer promotionType){
        this.promotionType = promotionType;
    }
    public Integer getPromotionType(){
        return promotionType;
    }

    public void setRemark(String remark){
        this.remark = remark;
    }
    public String getRemark(){
        return remark;
    }

    /**
     * No link to primitivePrice or promotionDiscount is enforced, so a sell price of 80.0 with an
     * original price of 100.0 and a discount of 0.0 is stored without complaint.
     */
    public void setSellPrice(double sellPrice){
        this.sellPrice = sellPrice;
    }
    public double getSellPrice(){
        return sellPrice;
    }

    public void setSellerCategoryCode(String sellerCategoryCode){
        this.sellerCategoryCode = sellerCategoryCode;
    }
    public String getSellerCategoryCode(){
        return sellerCategoryCode;
    }

    public void setSellerSkuCode(String sellerSkuCode){
        this.sellerSkuCode = sellerSkuCode;
    }
    public String getSellerSkuCode(){
        return sellerSkuCode;
    }

    public void setShopCouponId(String shopCouponId){
        this.shopCouponId = shopCouponId;
    }
    public String getShopCouponId(){
        return shopCouponId;
    }

    public void setShopFreightTemplateId(String shopFreightTemplateId){
        this.shopFreightTemplateId = shopFreightTemplateId;
    }
    public String getShopFreightTemplateId(){
        return shopFreightTemplateId;
    }

    /**
     * skuId is a long here but an int in TradeOrderGift, so copying a value from this class into a
     * gift narrows it and can overflow above 2147483647.
     */
    public void setSkuId(long skuId){
        this.skuId = skuId;
    }
    public long getSkuId(){
        return skuId;
    }

    public void setSkuName(String skuName){
        this.skuName = skuName;
    }
    public String getSkuName(){
        return skuName;
    }

    public void setState(String state){
        this.state = state;
    }
    public String getState(){
        return state;
    }

    public void setUpdateTime(String updateTime){
        this.updateTime = updateTime;
    }
    public String getUpdateTime(){
        return updateTime;
    }

    public void setUseRecognitionCode(String useRecognitionCode){
        this.useRecognitionCode = useRecognitionCode;
    }
    public String getUseRecognitionCode(){
        return useRecognitionCode;
    }


    /**
     * 外部渠道id
     */
    private String sourceFind;


    /**
     * sourceFind is a plain String that is null until setSourceFind is called; nothing else in the
     * class reads or changes it.
     */
    public String getSourceFind() {
        return sourceFind;
    }

    public void setSourceFind(String sourceFind) {
        this.sourceFind = sourceFind;
    }
}

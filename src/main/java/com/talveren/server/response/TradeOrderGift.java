/*
 * Holds one gift attached to a trade order line as a plain bean that xUtils DbUtils maps to the
 * table tradeordergift. Each private field has a setter and getter pair that stores and returns
 * the value unchanged, with no checks, so callers fill an instance field by field before saving it
 * or after reading it. The id column is the table key and is not auto-incremented, so a caller
 * must set it before the row is saved. Instances are also carried in the gift list of
 * TradeOrderItemsDTO.
 */
package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * DbUtils reads and writes rows for this class under this table name, so renaming it points the
 * bean at a different table.
 */
@Table(name = "tradeordergift")
public class TradeOrderGift {

    /**
	 * id
	 */
	@Id(column = "id")
	@NoAutoIncrement
	private int id;

    /**
     * 活动模板ID
     */
    private int activityTemplateId ;

    /**
     * 所属渠道ID
     */
    private int channelId ;

    /**
     * 创建人
     */
    private String createPerson ;

    /**
     * 创建时间
     */
    private String createTime ;

    /**
     * 删除标志
     */
    private int dr ;

    /**
     * 活动类型
     */
    private int giftActivityType ;

    /**
     * 赠品描述
     */
    private String giftDesc ;

    /**
     * 赠品ID
     */
    private int giftId ;

    /**
     * 赠品名称
     */
    private String giftName ;

    /**
     * 赠品编码
     */
    private String giftNo ;

    /**
     * 赠品金额
     */
    private double giftPrice ;

    /**
     * 赠品模板ID
     */
    private int giftTemplateId ;

    /**
     * 赠品类型
     */
    private int giftType ;

    /**
     * 订单商品ID
     */
    private int itemId ;

    /**
     * 赠品最低限制额
     */
    private double lowestLimitAmt ;

    /**
     * 订单ID
     */
    private Long orderId ;

    /**
     * 子单详情ID
     */
    private String orderItemIds ;

    /**
     * 订单商品sku值
     */
    private String orderSkuIds ;

    /**
     * 赠品数量
     */
    private int quantity ;

    /**
     * 	赠品SKUID
     */
    private int skuId ;

    /**
     * 修改人
     */
    private String updatePerson ;

    /**
     * 修改时间
     */
    private String updateTime ;


    public void setActivityTemplateId(int activityTemplateId){
        this.activityTemplateId = activityTemplateId;
    }
    public int getActivityTemplateId(){
        return activityTemplateId;
    }

    public void setChannelId(int channelId){
        this.channelId = channelId;
    }
    public int getChannelId(){
        return channelId;
    }

    public void setCreatePerson(String createPerson){
        this.createPerson = createPerson;
    }
    public String getCreatePerson(){
        return createPerson;
    }

    /**
     * Times are kept as strings exactly as received, so no parsing or format check happens here,
     * and any ordering or comparison of times is left to the caller.
     */
    public void setCreateTime(String createTime){
        this.createTime = createTime;
    }
    public String getCreateTime(){
        return createTime;
    }

    /**
     * The delete flag is a bare int with no meaning given to particular values in this class, and
     * a freshly built instance holds 0.
     */
    public void setDr(int dr){
        this.dr = dr;
    }
    public int getDr(){
        return dr;
    }

    public void setGiftActivityType(int giftActivityType){
        this.giftActivityType = giftActivityType;
    }
    public int getGiftActivityType(){
        return giftActivityType;
    }

    public void setGiftDesc(String giftDesc){
        this.giftDesc = giftDesc;
    }
    public String getGiftDesc(){
        return giftDesc;
    }

    public void setGiftId(int giftId){
        this.giftId = giftId;
    }
    public int getGiftId(){
        return giftId;
    }

    public void setGiftName(String giftName){
        this.giftName = giftName;
    }
    public String getGiftName(){
        return giftName;
    }

    public void setGiftNo(String giftNo){
        this.giftNo = giftNo;
    }
    public String getGiftNo(){
        return giftNo;
    }

    /**
     * Amounts are doubles stored as given, with no rounding or range check, so a negative or
     * fractional value passes through unchanged.
     */
    public void setGiftPrice(double giftPrice){
        this.giftPrice = giftPrice;
    }
    public double getGiftPrice(){
        return giftPrice;
    }

    public void setGiftTemplateId(int giftTemplateId){
        this.giftTemplateId = giftTemplateId;
    }
    public int getGiftTemplateId(){
        return giftTemplateId;
    }

    public void setGiftType(int giftType){
        this.giftType = giftType;
    }
    public int getGiftType(){
        return giftType;
    }


    /**
     * The id is the table key and DbUtils does not generate it, so it must be set to a distinct
     * value before saving; two gifts left at the default 0 share one key.
     */
    public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

    public void setItemId(int itemId){
        this.itemId = itemId;
    }
    public int getItemId(){
        return itemId;
    }

    public void setLowestLimitAmt(double lowestLimitAmt){
        this.lowestLimitAmt = lowestLimitAmt;
    }
    public double getLowestLimitAmt(){
        return lowestLimitAmt;
    }

    /**
     * Unlike the other ids, orderId is a boxed Long, so it stays null until set, and unboxing the
     * result of getOrderId into a long then throws NullPointerException.
     */
    public void setOrderId(Long orderId){
        this.orderId = orderId;
    }
    public Long getOrderId(){
        return orderId;
    }

    /**
     * This field and orderSkuIds each keep their ids in a single String that the class never
     * splits or checks, so the separator is whatever the caller used.
     */
    public void setOrderItemIds(String orderItemIds){
        this.orderItemIds = orderItemIds;
    }
    public String getOrderItemIds(){
        return orderItemIds;
    }

    public void setOrderSkuIds(String orderSkuIds){
        this.orderSkuIds = orderSkuIds;
    }
    public String getOrderSkuIds(){
        return orderSkuIds;
    }

    /**
     * Quantity is accepted as any int, including zero or a negative number.
     */
    public void setQuantity(int quantity){
        this.quantity = quantity;
    }
    public int getQuantity(){
        return quantity;
    }

    public void setSkuId(int skuId){
        this.skuId = skuId;
    }
    public int getSkuId(){
        return skuId;
    }

    public void setUpdatePerson(String updatePerson){
        this.updatePerson = updatePerson;
    }
    public String getUpdatePerson(){
        return updatePerson;
    }

    public void setUpdateTime(String updateTime){
        this.updateTime = updateTime;
    }
    public String getUpdateTime(){
        return updateTime;
    }

}

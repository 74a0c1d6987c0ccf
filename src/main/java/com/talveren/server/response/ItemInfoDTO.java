/*
 * Holds one order line as plain fields with getters and setters, stored through xUtils. Besides
 * the order data it carries two display flags, priceOpen and filghtOpen, that start false. The
 * accessors only store and return values, so quantity, prices and freight are never combined or
 * checked here.
 */
package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * Mapped by xUtils to the iteminfodto table and keyed by orderItemId, so two order lines for the
 * same item are two rows.
 */
@Table(name = "iteminfodto")
public class ItemInfoDTO {
	private int cancelAfterSale;
	private boolean deliverGoods;//是否全部已收货
	private String deliveryStatus;  //发货物流状态：
	private int extnServiceType;
	private boolean priceOpen = false;//是否展示价格列表false不展示
	private String itemAttr;
	/**
	 * The key is a long while itemId is an int. Since it is not auto-incremented, orderItemId must
	 * be set before saving, because an unset one is 0 and would collide with other unset rows.
	 */
	@Id(column = "iteminfodto_orderItemId")
	@NoAutoIncrement
	private long orderItemId;
	private int itemId;
	private String itemName;
	private String itemPicUrl;
	private int num;
	/**
	 * payPrice is a double while payPriceTotal is a string. The class never computes the total
	 * from payPrice and num, so the caller must set both.
	 */
	private double payPrice;
	private String payPriceTotal;
	private int refundId;
	private int refundState;
	private int skuId;
	private String skuPicUrl;
	private int state;
	/**
	 * delivery_number and delivery_company keep underscores, so their accessors are
	 * getDelivery_number and getDelivery_company.
	 */
	private String delivery_number;
	private String delivery_company;
	/**
	 * filghtOpen starts false like priceOpen, and only setFilghtOpen changes it.
	 */
	private boolean filghtOpen = false;

	public String getDelivery_number() {
		return delivery_number;
	}

	public void setDelivery_number(String delivery_number) {
		this.delivery_number = delivery_number;
	}

	public String getDelivery_company() {
		return delivery_company;
	}

	public void setDelivery_company(String delivery_company) {
		this.delivery_company = delivery_company;
	}

	/**
	 * orderId is a string and freight is held as text rather than a number, so no arithmetic is
	 * done on either here.
	 */
	private String orderId;
	private String freight;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getFreight() {
		return freight;
	}

	public void setFreight(String freight) {
		this.freight = freight;
	}

	public boolean isPriceOpen() {
		return priceOpen;
	}

	public void setPriceOpen(boolean priceOpen) {
		this.priceOpen = priceOpen;
	}

	/**
	 * isDeliverGoods and getDeliverGoods further down both return deliverGoods, so either name
	 * gives the same value.
	 */
	public boolean isDeliverGoods() {
		return deliverGoods;
	}

	public boolean isFilghtOpen() {
		return filghtOpen;
	}

	public void setFilghtOpen(boolean filghtOpen) {
		this.filghtOpen = filghtOpen;
	}

	public void setCancelAfterSale(int cancelAfterSale){
		this.cancelAfterSale = cancelAfterSale;
	}
	public int getCancelAfterSale(){
		return cancelAfterSale;
	}

	public void setDeliverGoods(boolean deliverGoods){
		this.deliverGoods = deliverGoods;
	}
	public boolean getDeliverGoods(){
		return deliverGoods;
	}

	public void setDeliveryStatus(String deliveryStatus){
		this.deliveryStatus = deliveryStatus;
	}
	public String getDeliveryStatus(){
		return deliveryStatus;
	}

	public void setExtnServiceType(int extnServiceType){
		this.extnServiceType = extnServiceType;
	}
	public int getExtnServiceType(){
		return extnServiceType;
	}

	public void setItemAttr(String itemAttr){
		this.itemAttr = itemAttr;
	}
	public String getItemAttr(){
		return itemAttr;
	}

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

	public void setItemPicUrl(String itemPicUrl){
		this.itemPicUrl = itemPicUrl;
	}
	public String getItemPicUrl(){
		return itemPicUrl;
	}

	public void setNum(int num){
		this.num = num;
	}
	public int getNum(){
		return num;
	}


	/**
	 * Takes a long to match the key field, so callers holding an int id widen it implicitly.
	 */
	public void setOrderItemId(long orderItemId){
		this.orderItemId = orderItemId;
	}
	public long getOrderItemId(){
		return orderItemId;
	}

	public void setPayPrice(double payPrice){
		this.payPrice = payPrice;
	}
	public double getPayPrice(){
		return payPrice;
	}

	public void setPayPriceTotal(String payPriceTotal){
		this.payPriceTotal = payPriceTotal;
	}
	public String getPayPriceTotal(){
		return payPriceTotal;
	}

	public void setRefundId(int refundId){
		this.refundId = refundId;
	}
	public int getRefundId(){
		return refundId;
	}

	public void setRefundState(int refundState){
		this.refundState = refundState;
	}
	public int getRefundState(){
		return refundState;
	}

	public void setSkuId(int skuId){
		this.skuId = skuId;
	}
	public int getSkuId(){
		return skuId;
	}

	public void setSkuPicUrl(String skuPicUrl){
		this.skuPicUrl = skuPicUrl;
	}
	public String getSkuPicUrl(){
		return skuPicUrl;
	}

	public void setState(int state){
		this.state = state;
	}
	public int getState(){
		return state;
	}


	/**
	 * Declared after the accessors but an ordinary field like the rest; it stays null until
	 * setSourceFind is called.
	 */
	private String sourceFind;

	public String getSourceFind() {
		return sourceFind;
	}

	public void setSourceFind( String sourceFind) {
		this.sourceFind = sourceFind;
	}
}

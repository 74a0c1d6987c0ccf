/*
 * Describes one seller order: when it was made, freight, receiver contact, payment total, refund
 * flag, shipment type, shop, state and the items it contains. The xUtils annotations store it in
 * table sellerorderlist, keyed by the String orderId, with the item list linked to another table
 * through @Foreign. Money and time values are Strings, so any arithmetic or date comparison needs
 * parsing first.
 */
package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Foreign;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.util.List;

/**
 * Desc: 商家订单信息
 */

@Table(name = "sellerorderlist")
public class SellerOrderList{

    //订单的创建时间
    private String createTime;

    //运费
    private String freight;

    //订单内包含的商品信息
    @Foreign(foreign = "iteminfodto_orderItemId")
    private List<ItemInfoDTO> itemInfoList;

    //收货人手机号码
    private String mobile;

    //收货人姓名
    private String name;

    //订单ID
    @Id(column = "orderId")
    @NoAutoIncrement
    private String orderId;

    //订单支付总价
    private String paymentPrice;

    //座机
    private String phone;

    //是否申请过退款的标志
    private int refund;

    //订单的物流类型
    private int shipmentType;

    //店铺id
    private int shopId;

    //店铺名称
    private String shopName;

    //订单状态
    private int state;

    /**
     * storeDeliveryType is a String while shipmentType is an int; the two are set independently,
     * and nothing here relates them.
     */
    private String storeDeliveryType;

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getFreight() {
        return freight;
    }

    /**
     * The setter keeps the caller's list itself, so items added to that list later appear in this
     * order too.
     */
    public void setItemInfoList(List<ItemInfoDTO> itemInfoList) {
        this.itemInfoList = itemInfoList;
    }

    public List<ItemInfoDTO> getItemInfoList() {
        return itemInfoList;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * orderId is the primary key with auto-increment off, so it must be set before a save; as a
     * String it may be null, and nothing here rejects that.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setPaymentPrice(String paymentPrice) {
        this.paymentPrice = paymentPrice;
    }

    public String getPaymentPrice() {
        return paymentPrice;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * refund is an int flag whose values are not checked here; when unset it reads 0.
     */
    public void setRefund(int refund) {
        this.refund = refund;
    }

    public int getRefund() {
        return refund;
    }

    public void setShipmentType(int shipmentType) {
        this.shipmentType = shipmentType;
    }

    public int getShipmentType() {
        return shipmentType;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public String getStoreDeliveryType() {
        return storeDeliveryType;
    }

    public void setStoreDeliveryType(String storeDeliveryType) {
        this.storeDeliveryType = storeDeliveryType;
    }
}

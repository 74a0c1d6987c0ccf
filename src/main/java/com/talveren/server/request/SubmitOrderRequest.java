/*
 * Filled entirely through setters and never read back here; each setter just stores its argument.
 * Unset primitive fields go out as 0 while unset object fields stay null. A caller that skips a
 * setter therefore sends 0 for flags such as deleted or locked, but null for orderId or the
 * address ids.
 */
package com.talveren.server.request;

import com.talveren.server.response.TradeOrderItemsDTO;

import java.util.List;

/**
 * Body of submitOrder: an order placed by the seller on behalf of a member (valet order), with the
 * member's receiving address, the totals and one TradeOrderItemsDTO per chosen SKU.
 */
public class SubmitOrderRequest {

    private int afterService;
    private String buyerId;
    private String buyerName;
    /**
     * The region is given as separate province, city, county and town ids plus the street detail,
     * and again as one fullAddress string. Nothing here keeps the two forms in agreement.
     */
    private String provinceId;
    private String cityId;
    private String countyId;
    private String townId;
    private String detailAddress;
    private String fullAddress;
    private int deleted;
    private int invoice;
    private String invoiceTitle;
    /**
     * One entry per chosen SKU. The list reference is kept, so changing the list before sending
     * changes the order.
     */
    private List<TradeOrderItemsDTO> items;
    private int locked;
    private String mobile;
    private String name;
    private String phone;
    /**
     * Boxed, so it stays null until set, unlike parentOrderId, which defaults to 0.
     */
    private Long orderId;
    private int orderType;
    private int originalShopId;
    private long parentOrderId;
    /**
     * Both amounts are kept exactly as given; nothing here derives them from the items or compares
     * them.
     */
    private double paymentPrice;
    private double totalPrice;
    private String sellerId;
    private String sellerName;
    private int shipmentType;
    private String shopId;
    private String shopName;
    private String storeDeliveryType;
    /**
     * Each of these int flags is 0 when its setter is not called.
     */
    private int whetherOccupiedInventory;
    private int whetherRefunds;
    private int yn;

    public void setAfterService(int afterService) {
        this.afterService = afterService;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setInvoice(int invoice) {
        this.invoice = invoice;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setItems(List<TradeOrderItemsDTO> items) {
        this.items = items;
    }

    public void setLocked(int locked) {
        this.locked = locked;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Accepts null, which leaves the order id unset.
     */
    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOriginalShopId(int originalShopId) {
        this.originalShopId = originalShopId;
    }

    public void setParentOrderId(long parentOrderId) {
        this.parentOrderId = parentOrderId;
    }

    public void setPaymentPrice(double paymentPrice) {
        this.paymentPrice = paymentPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setShipmentType(int shipmentType) {
        this.shipmentType = shipmentType;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStoreDeliveryType(String storeDeliveryType) {
        this.storeDeliveryType = storeDeliveryType;
    }

    public void setWhetherOccupiedInventory(int whetherOccupiedInventory) {
        this.whetherOccupiedInventory = whetherOccupiedInventory;
    }

    public void setWhetherRefunds(int whetherRefunds) {
        this.whetherRefunds = whetherRefunds;
    }

    public void setYn(int yn) {
        this.yn = yn;
    }
}

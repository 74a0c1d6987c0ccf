/*
 * Carries a seller order's refund and return-goods data: buyer and seller status text, prices,
 * flags, progress, seller contact, shop name, gift and return-detail lists, and three nested trade
 * objects. Each private field has a getter and a setter that store and return it without checks.
 * The xUtils annotations also let the object be saved as a row of table refundsellerresponse,
 * keyed by orderId.
 */
package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.util.List;

/**
 * Desc: 退款和退货的返回参数实体类
 */
@Table(name = "refundsellerresponse")
public class RefundSellerResponse {

    private String buyerStatus;
    /**
     * createPrice and refundPriceTotal are binary doubles, so decimal amounts are approximate: 0.1
     * + 0.2 gives 0.30000000000000004.
     */
    private double createPrice;
    private int isHavePayPassword;
    private int isYGG;
    @Id(column = "orderId")
    @NoAutoIncrement
    private Long orderId;
    private int orderItemState;
    private List<TradeOrderGift> orderItemsGifts;
    /**
     * progressBar is a plain int with no range enforced, so any value passed to the setter is
     * kept.
     */
    private int progressBar;
    private double refundPriceTotal;
    private String sellerMobile;
    private String sellerName;
    private String sellerStatus;
    private String shopName;
    private TradeOrdersDTO tradeOrdersDTO;
    private TradeReturnGoodsDTO tradeReturnGoodsDTO;
    private List<TradeReturnGoodsDetailDTO> tradeReturnGoodsDetailList;

    public void setBuyerStatus(String buyerStatus) {
        this.buyerStatus = buyerStatus;
    }

    public String getBuyerStatus() {
        return buyerStatus;
    }

    public void setCreatePrice(double createPrice) {
        this.createPrice = createPrice;
    }

    public double getCreatePrice() {
        return createPrice;
    }

    public void setIsHavePayPassword(int isHavePayPassword) {
        this.isHavePayPassword = isHavePayPassword;
    }

    public int getIsHavePayPassword() {
        return isHavePayPassword;
    }

    public void setIsYGG(int isYGG) {
        this.isYGG = isYGG;
    }

    public int getIsYGG() {
        return isYGG;
    }

    public void setOrderItemState(int orderItemState) {
        this.orderItemState = orderItemState;
    }

    public int getOrderItemState() {
        return orderItemState;
    }

    /**
     * The setter keeps the caller's list itself rather than a copy, so later edits to that list
     * show through getOrderItemsGifts; tradeReturnGoodsDetailList behaves the same way.
     */
    public void setOrderItemsGifts(List<TradeOrderGift> orderItemsGifts) {
        this.orderItemsGifts = orderItemsGifts;
    }

    public List<TradeOrderGift> getOrderItemsGifts() {
        return orderItemsGifts;
    }

    public void setProgressBar(int progressBar) {
        this.progressBar = progressBar;
    }

    public int getProgressBar() {
        return progressBar;
    }

    public void setRefundPriceTotal(double refundPriceTotal) {
        this.refundPriceTotal = refundPriceTotal;
    }

    public double getRefundPriceTotal() {
        return refundPriceTotal;
    }

    public void setSellerMobile(String sellerMobile) {
        this.sellerMobile = sellerMobile;
    }

    public String getSellerMobile() {
        return sellerMobile;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerStatus(String sellerStatus) {
        this.sellerStatus = sellerStatus;
    }

    public String getSellerStatus() {
        return sellerStatus;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopName() {
        return shopName;
    }

    /**
     * Because orderId is the table key, changing it makes the object stand for a different row.
     */
    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    /**
     * The key is a boxed Long that stays null until set, and unboxing a null into a long throws
     * NullPointerException.
     */
    public Long getOrderId() {
        return orderId;
    }

    public TradeOrdersDTO getTradeOrdersDTO() {
        return tradeOrdersDTO;
    }

    public void setTradeOrdersDTO(TradeOrdersDTO tradeOrdersDTO) {
        this.tradeOrdersDTO = tradeOrdersDTO;
    }

    public TradeReturnGoodsDTO getTradeReturnGoodsDTO() {
        return tradeReturnGoodsDTO;
    }

    public void setTradeReturnGoodsDTO(TradeReturnGoodsDTO tradeReturnGoodsDTO) {
        this.tradeReturnGoodsDTO = tradeReturnGoodsDTO;
    }

    public void setTradeReturnGoodsDetailList(List<TradeReturnGoodsDetailDTO> tradeReturnGoodsDetailList) {
        this.tradeReturnGoodsDetailList = tradeReturnGoodsDetailList;
    }

    public List<TradeReturnGoodsDetailDTO> getTradeReturnGoodsDetailList() {
        return tradeReturnGoodsDetailList;
    }
}

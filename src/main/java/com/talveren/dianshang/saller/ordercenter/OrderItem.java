/*
 * Mutable holder of one order's display values, exposed both as public fields and through a getter
 * and setter per field. Prices, quantity and postage are kept as strings, the order type as an
 * int, and the product count as a nullable Integer.
 */
package com.talveren.dianshang.saller.ordercenter;

/**
 * 订单
 */

public class OrderItem {
    /**
     * Fields are public, so callers can write them directly; the setters add no checks.
     */
    public String StoreName;//商铺名称
    public int OrderType;//订单状态
    public String ProName;//商品名称
    public String Price;//商品单价
    public String ProAttr;//商品属性
    public String Amount;//商品数量
    public String OrderNum;//订单号
    public String OrderTime;//下单时间
    public String Carriage;//订单邮费
    public String Receiver;//收件人
    public String ReceiveTel;//收件人电话
    public Integer ProSpecies;//商品种类

    /**
     * The no-arg form leaves every reference field null and OrderType at 0.
     */
    public OrderItem() {
    }

    /**
     * Sets every field except ProSpecies, which stays null until setProSpecies is called; the
     * Proattr argument is stored in ProAttr.
     */
    public OrderItem(String StoreName, int OrderType, String ProName, String Price, String Proattr, String Amount, String OrderNum, String OrderTime, String Carriage, String Receiver, String ReceiveTel) {
        this.StoreName = StoreName;
        this.OrderType = OrderType;
        this.ProName = ProName;
        this.Price = Price;
        this.ProAttr = Proattr;
        this.Amount = Amount;
        this.OrderNum = OrderNum;
        this.OrderTime = OrderTime;
        this.Carriage = Carriage;
        this.Receiver = Receiver;
        this.ReceiveTel = ReceiveTel;

    }

    public void setStoreName(String StoreName) {
        this.StoreName = StoreName;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setOrderType(int OrderType) {
        this.OrderType = OrderType;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setProName(String ProName) {
        this.ProName = ProName;
    }

    public String getProName() {
        return ProName;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getPrice() {
        return Price;
    }

    public void setProAttr(String ProAttr) {
        this.ProAttr = ProAttr;
    }

    public String getProAttr() {
        return ProAttr;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public String getAmount() {
        return Amount;
    }

    public void setOrderNum(String OrderNum) {
        this.OrderNum = OrderNum;
    }

    public String getOrderNum() {
        return OrderNum;
    }

    public void setOrderTime(String OrderTime) {
        this.OrderTime = OrderTime;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public void setCarriage(String Carriage) {
        this.Carriage = Carriage;
    }

    public String getCarriage() {
        return Carriage;
    }

    public void setReceiver(String Receiver) {
        this.Receiver = Receiver;
    }

    public String getReceiver() {
        return Receiver;
    }

    public void setReceiveTel(String ReceiveTel) {
        this.ReceiveTel = ReceiveTel;
    }

    public String getReceiveTel() {
        return ReceiveTel;
    }

    public void setProSpecies(Integer ProSpecies) {
        this.ProSpecies = ProSpecies;
    }

    public Integer getProSpecies() {
        return ProSpecies;
    }


}

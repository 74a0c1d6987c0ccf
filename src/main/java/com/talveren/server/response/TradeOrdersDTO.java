package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * One order's head data: buyer and receiving address, invoice, shop, order/shipment/payment types,
 * times and amounts. Stored by xUtils in "tradeordersdto", keyed by orderId.
 */
@Table(name = "tradeordersdto")
public class TradeOrdersDTO {

    @Id(column = "orderId")
    @NoAutoIncrement
    private String orderId;
    /** Order state, an index into the order detail's state labels. */
    private int state;
    /** Receiver name, mobile and full address. */
    private String name;
    private String mobile;
    private String fullAddress;
    /** Invoice kind: 1 none, 3 and 4 need the taxpayer data, others a plain invoice. */
    private int invoice;
    private String invoiceTitle;
    private String invoiceTaxpayer;
    private String email;
    private String ticketMobile;
    /** Invoice number; empty while the invoice is not issued. */
    private String fpHm;
    private String registeredAddress;
    private String registeredTelephone;
    private String bank;
    private String account;
    private String shopName;
    private int orderType;
    private int shipmentType;
    /** Payment type code, e.g. 20, 100, 101, 126, 127; null while not chosen. */
    private Integer paymentType;
    private double creditToMoney;
    private String createTime;
    private String orderTime;
    private String paymentTime;
    private double freight;
    private double paymentPrice;

    public String getOrderId() {
        return orderId;
    }

    public int getState() {
        return state;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public int getInvoice() {
        return invoice;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getInvoiceTaxpayer() {
        return invoiceTaxpayer;
    }

    public String getEmail() {
        return email;
    }

    public String getTicketMobile() {
        return ticketMobile;
    }

    public String getFpHm() {
        return fpHm;
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public String getRegisteredTelephone() {
        return registeredTelephone;
    }

    public String getBank() {
        return bank;
    }

    public String getAccount() {
        return account;
    }

    public String getShopName() {
        return shopName;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getShipmentType() {
        return shipmentType;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public double getCreditToMoney() {
        return creditToMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public double getFreight() {
        return freight;
    }

    public double getPaymentPrice() {
        return paymentPrice;
    }
}

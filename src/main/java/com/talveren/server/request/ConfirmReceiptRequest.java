package com.talveren.server.request;

/**
 * Body of order/confirmReceipt: the seller confirms that the payment of an order has been
 * received, with the amount actually received as typed by the seller.
 */
public class ConfirmReceiptRequest {

    private String orderId;
    private String paymentPrice;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentPrice(String paymentPrice) {
        this.paymentPrice = paymentPrice;
    }
}

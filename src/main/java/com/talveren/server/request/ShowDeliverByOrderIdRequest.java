/*
 * All six values are set together in the constructor, and this class offers no way to change them.
 * The order is order id, courier, waybill, then receiver name, phone and address, so same-typed
 * strings can be swapped unnoticed.
 */
package com.talveren.server.request;

/**
 * Body of delivery/showDeliverByOrderId: an order's delivery with its courier, waybill and
 * receiver.
 */
public class ShowDeliverByOrderIdRequest {

    private String orderId;
    private String deliveryCompany;
    private String deliverySn;
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;

    public ShowDeliverByOrderIdRequest(String orderId, String deliveryCompany, String deliverySn,
                                       String receiverName, String receiverPhone, String receiverAddress) {
        this.orderId = orderId;
        this.deliveryCompany = deliveryCompany;
        this.deliverySn = deliverySn;
        this.receiverName = receiverName;
        this.receiverPhone = receiverPhone;
        this.receiverAddress = receiverAddress;
    }
}

package com.talveren.server.response;

/**
 * Shipping data of one order item: the courier company code and the waybill number.
 */
public class DeliveryDTO {

    private String deliveryCompany_code;
    private String delivery_number;

    public String getDeliveryCompany_code() {
        return deliveryCompany_code;
    }

    public String getDelivery_number() {
        return delivery_number;
    }
}

/*
 * Wraps the delivery lookup for one order. Getters return the code, message and DeliveryDTO body,
 * and the body is null if never set.
 */
package com.talveren.server.response;

/**
 * Reply envelope of delivery/showDeliverByOrderId.
 */
public class WrapperDeliveryDTO {

    private int code;
    private String message;
    private DeliveryDTO result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DeliveryDTO getResult() {
        return result;
    }
}

package com.talveren.server.request;

/**
 * Body of delivery/sendDeliberyMessage (add) and delivery/updateDeliberyMessage (edit): the
 * courier company code and waybill number of one order item.
 */
public class SendDeliberyMessageRequest {

    private String orderId;
    /** Courier company code from delivery/selectDeliveryCompany. */
    private String company;
    /** Waybill number. */
    private String number;
    private String itemId;
    private String skuId;
    private String type;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setType(String type) {
        this.type = type;
    }
}

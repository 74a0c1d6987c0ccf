/*
 * Holds the parameters of a seller's order-info query: an order id and a flag string. No
 * no-argument constructor exists, so both values must be supplied when an instance is created.
 */
package com.talveren.server.request;

public class QueryOrderInfoSellerRequest {
    private String otoFlag;

    private Long orderId;

    public void setOtoFlag(String otoFlag) {
        this.otoFlag = otoFlag;
    }

    public String getOtoFlag() {
        return otoFlag;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public QueryOrderInfoSellerRequest(String otoFlag, Long orderId) {
        this.otoFlag = otoFlag;
        this.orderId = orderId;
    }
}

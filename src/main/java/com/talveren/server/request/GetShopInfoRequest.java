/*
 * Wraps one shopId, held here as a String, set by the constructor and replaceable through its
 * setter.
 */
package com.talveren.server.request;

public class GetShopInfoRequest {

    private String shopId;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }

    public GetShopInfoRequest(String shopId) {
        this.shopId = shopId;
    }
}

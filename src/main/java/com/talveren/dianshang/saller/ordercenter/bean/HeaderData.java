package com.talveren.dianshang.saller.ordercenter.bean;

/**
 * Head row of an order in the flattened order lists: the shop the order belongs to.
 */
public class HeaderData {

    private int shopId;
    private String shopName;

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}

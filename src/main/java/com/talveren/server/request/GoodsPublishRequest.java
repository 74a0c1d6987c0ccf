/*
 * Holds page and itemIdStr as Strings and status and shopId as Integers, set either all at once or
 * left null by the empty constructor and then filled through setters.
 */
package com.talveren.server.request;

public class GoodsPublishRequest {
    private String page;
    private Integer status;
    private Integer shopId;
    /**
     * itemIdStr is a single String; no method here splits or parses it.
     */
    private String itemIdStr;

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPage() {
        return page;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setItemIdStr(String itemIdStr) {
        this.itemIdStr = itemIdStr;
    }

    public String getItemIdStr() {
        return itemIdStr;
    }

    public GoodsPublishRequest() {

    }

    /**
     * The parameters follow field order, so the String page comes first and the two Integers sit
     * in the middle.
     */
    public GoodsPublishRequest(String page, Integer status, Integer shopId, String itemIdStr) {
        this.page = page;
        this.status = status;
        this.shopId = shopId;
        this.itemIdStr = itemIdStr;
    }
}

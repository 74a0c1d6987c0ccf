package com.talveren.server.request;

/**
 * Body of distribution/list: one page of the shop's distribution items, filtered by date range,
 * product code, SKU code, status ("NotStart", "Start", "Stop") and product name. A filter left
 * null is not sent.
 */
public class DistributionListRequest {

    private Integer page;
    private String startTime;
    private String endTime;
    private Integer itemId;
    private Integer skuId;
    private String status;
    private String itemName;

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public void setSkuId(Integer skuId) {
        this.skuId = skuId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}

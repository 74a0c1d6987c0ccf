package com.talveren.server.response;

/**
 * One SKU put up for distribution in distribution/save, with its rebate in percent (1 to 100, as
 * typed).
 */
public class DistributionItemInitDTO {

    private int cId;
    private int itemId;
    private long skuId;
    private String rebateProportion;

    public void setCId(int cId) {
        this.cId = cId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setRebateProportion(String rebateProportion) {
        this.rebateProportion = rebateProportion;
    }
}

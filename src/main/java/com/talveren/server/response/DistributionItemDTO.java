package com.talveren.server.response;

/**
 * One distribution item: a SKU offered for distribution between a start and an end time, with
 * the rebate in percent. status is "0" (not started), "1" (under way) or "2" (ended).
 */
public class DistributionItemDTO {

    private Integer distributionItemId;
    private Integer itemId;
    private Integer skuId;
    private String itemName;
    private String cName;
    private String picUrl;
    private Double itemPrice;
    private Double skuPrice;
    /** Rebate in percent, e.g. 5.0 for 5 %. */
    private double rebateProportion;
    private String startTime;
    private String endTime;
    private String status;

    public Integer getDistributionItemId() {
        return distributionItemId;
    }

    public Integer getItemId() {
        return itemId;
    }

    public Integer getSkuId() {
        return skuId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getCName() {
        return cName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public Double getItemPrice() {
        return itemPrice;
    }

    public Double getSkuPrice() {
        return skuPrice;
    }

    public double getRebateProportion() {
        return rebateProportion;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStatus() {
        return status;
    }
}

/*
 * Holds a shopId as an Integer and start and end times as Strings, all set by the only constructor
 * and changeable through setters afterwards.
 */
package com.talveren.server.request;

/**
 * 宝贝评分
 */
public class GetProductRatingRequest {
    /**
     * No method compares startTime with endTime, so an end earlier than the start is kept as
     * given.
     */
    private String startTime;
    private Integer shopId;
    private String endTime;
    
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    public String getStartTime() {
        return startTime;
    }
    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }
    public Integer getShopId() {
        return shopId;
    }
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    public String getEndTime() {
        return endTime;
    }

    public GetProductRatingRequest(String startTime, Integer shopId, String endTime) {
        this.startTime = startTime;
        this.shopId = shopId;
        this.endTime = endTime;
    }
}

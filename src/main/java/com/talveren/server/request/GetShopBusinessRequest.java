/*
 * Holds an Integer shopId and String start and end times, all given to the single constructor and
 * each replaceable through its setter.
 */
package com.talveren.server.request;

/**
 * 店铺经营数据
 */
public class GetShopBusinessRequest {
    /**
     * Both times are free-form Strings; no format check or ordering between start and end happens
     * here.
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

    public GetShopBusinessRequest(String startTime, Integer shopId, String endTime) {
        this.startTime = startTime;
        this.shopId = shopId;
        this.endTime = endTime;
    }
}

/*
 * Holds an Integer shopId and String start and end times, all passed to the only constructor and
 * then read or replaced through accessors.
 */
package com.talveren.server.request;

/**
 * 获取当天销售数据
 */
public class GetTodayDataRequest {
    /**
     * The time bounds are plain Strings, so nothing here limits them to one day or checks that the
     * end follows the start.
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
    public GetTodayDataRequest(String startTime, Integer shopId, String endTime) {
        this.startTime = startTime;
        this.shopId = shopId;
        this.endTime = endTime;
    }
}

/*
 * Pairs an orderCollectTime string with a list of BaseMmCounterDTO entries. Both are held and
 * returned as given, with no checks, so either may be null.
 */
package com.talveren.server.response;

import java.util.List;

public class TodoListResponse {
    private String orderCollectTime;
    private List<BaseMmCounterDTO> orderList;

    public void setOrderCollectTime(String orderCollectTime) {
        this.orderCollectTime = orderCollectTime;
    }

    public String getOrderCollectTime() {
        return orderCollectTime;
    }

    public void setOrderList(List<BaseMmCounterDTO> orderList) {
        this.orderList = orderList;
    }

    public List<BaseMmCounterDTO> getOrderList() {
        return orderList;
    }
}

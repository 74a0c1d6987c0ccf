package com.talveren.server.request;

/**
 * Query of vipDetail (sent through postWidthParameter): the member whose details are asked for.
 */
public class VipDetailedListRequest {

    private long userId;

    public VipDetailedListRequest(long userId) {
        this.userId = userId;
    }
}

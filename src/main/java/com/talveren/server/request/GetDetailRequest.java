/*
 * Wraps one Integer, set by the constructor and replaceable through its setter; null is accepted
 * and kept.
 */
package com.talveren.server.request;

public class GetDetailRequest {

    private Integer itemId;

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public Integer getItemId() {
        return itemId;
    }

    public GetDetailRequest(Integer itemId) {
        this.itemId = itemId;
    }
}

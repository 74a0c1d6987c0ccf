/*
 * Holds two Integer values, both set by the only constructor and each changeable through its
 * setter; neither is checked, so either may be null.
 */
package com.talveren.server.request;

public class GetItemSaleAttrsRequest {

    private Integer attrType;
    private Integer itemId;

    public void setAttrType(Integer attrType) {
        this.attrType = attrType;
    }

    public Integer getAttrType() {
        return attrType;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public Integer getItemId() {
        return itemId;
    }

    public GetItemSaleAttrsRequest(Integer attrType, Integer itemId) {
        this.attrType = attrType;
        this.itemId = itemId;
    }

}

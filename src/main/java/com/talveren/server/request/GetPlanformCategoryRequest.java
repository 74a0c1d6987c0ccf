package com.talveren.server.request;

/**
 * Body of attribute/getPlantformCategory: the attributes of platform category cid of the given
 * attribute type, with the item's own values (itemId) to merge in. keyword narrows by attribute
 * name and may be null.
 */
public class GetPlanformCategoryRequest {

    private String keyword;
    private Integer cid;
    private Integer attrType;
    private Integer itemId;

    public GetPlanformCategoryRequest(String keyword, Integer cid, Integer attrType, Integer itemId) {
        this.keyword = keyword;
        this.cid = cid;
        this.attrType = attrType;
        this.itemId = itemId;
    }
}

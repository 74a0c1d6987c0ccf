package com.talveren.server.request;

/**
 * Query of shopCategory/getShopCategory: the shop category whose child categories are wanted.
 */
public class GetShopCategoryRequest {

    private String parentCid;

    public GetShopCategoryRequest(String parentCid) {
        this.parentCid = parentCid;
    }
}

package com.talveren.server.request;

/**
 * Query of shopCategory/deleteShopCategory: the id of the shop category to delete.
 */
public class DeleteShopCategoryRequest {

    private String cid;

    public DeleteShopCategoryRequest(String cid) {
        this.cid = cid;
    }
}

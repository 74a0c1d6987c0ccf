package com.talveren.server.request;

/**
 * Body of productManager/productList: one page of the shop's products, optionally narrowed by a
 * keyword (name or code) and by item status values (empty means all).
 */
public class ProductListRequest {

    private Integer page;
    private String keyword;
    private Integer shopId;
    private String[] itemStatus;

    public ProductListRequest(Integer page, String keyword, Integer shopId, String[] itemStatus) {
        this.page = page;
        this.keyword = keyword;
        this.shopId = shopId;
        this.itemStatus = itemStatus;
    }
}

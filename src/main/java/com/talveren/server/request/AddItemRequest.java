package com.talveren.server.request;

/**
 * Body of distribution/addItem: one page of the shop's SKUs that can be put up for distribution,
 * filtered by third-level category, keyword, product code and SKU code. A null filter is left out
 * of the body.
 */
public class AddItemRequest {

    /** Third-level category id. */
    private Integer cid;
    private String keyword;
    private Integer page;
    /** SKU code filter. */
    private Integer skuId;
    /** Product code filter. */
    private Integer itemId;

    public AddItemRequest() {
    }

    public AddItemRequest(Integer cid, String keyword, Integer page, Integer skuId, Integer itemId) {
        this.cid = cid;
        this.keyword = keyword;
        this.page = page;
        this.skuId = skuId;
        this.itemId = itemId;
    }
}

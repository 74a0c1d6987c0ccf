package com.talveren.server.request;

/**
 * Body of productManager/querySkuItemList: one page of the shop's SKUs for a valet order, filtered
 * by product code, SKU code, product name, keyword, item status (e.g. {"SALING"}) and third-level
 * category. A null filter is left out of the body.
 */
public class ValetRequest {

    /** Product code filter. */
    private Integer itemId;
    /** Product name filter. */
    private String itemName;
    private Integer page;
    private String keyword;
    private Integer shopId;
    /** SKU code filter. */
    private Integer skuId;
    private String[] itemStatus;
    /** Third-level category filter. */
    private Integer cid;

    public ValetRequest(Integer itemId, String itemName, Integer page, String keyword, Integer shopId,
                        Integer skuId, String[] itemStatus, Integer cid) {
        this.itemId = itemId;
        this.itemName = itemName;
        this.page = page;
        this.keyword = keyword;
        this.shopId = shopId;
        this.skuId = skuId;
        this.itemStatus = itemStatus;
        this.cid = cid;
    }
}

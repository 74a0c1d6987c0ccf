/*
 * Built through one of four constructors, each filling a different subset of the seven filters;
 * whatever a constructor leaves out stays null. Nothing is read back, so the object only carries
 * values to the server.
 */
package com.talveren.server.request;

import java.util.List;

/**
 * Body of newProduct/newProductList: one page of the shop's products. newest "1" asks for products
 * marked new, "0" for those not marked; unset filters (null or empty) do not narrow the list.
 */
public class NewProductListRequest {

    private List<Integer> cidList;
    private Integer page;
    private String shopId;
    private List<Integer> brandIdList;
    private String keyword;
    private List<String> statusList;
    private String newest;

    public NewProductListRequest(List<Integer> cidList, Integer page, String shopId, List<Integer> brandIdList,
                                 String keyword, List<String> statusList, String newest) {
        this.cidList = cidList;
        this.page = page;
        this.shopId = shopId;
        this.brandIdList = brandIdList;
        this.keyword = keyword;
        this.statusList = statusList;
        this.newest = newest;
    }

    /**
     * The parameter order differs from the full constructor: lists come first and page comes after
     * keyword. newest stays null, so the new-product flag does not filter.
     */
    public NewProductListRequest(List<Integer> cidList, List<Integer> brandIdList, String keyword, Integer page,
                                 String shopId, List<String> statusList) {
        this.cidList = cidList;
        this.brandIdList = brandIdList;
        this.keyword = keyword;
        this.page = page;
        this.shopId = shopId;
        this.statusList = statusList;
    }

    /**
     * Takes only page, keyword and the new flag. For example, (1, "", "1") asks for the first page
     * of products marked new, with no category, brand, shop or status narrowing.
     */
    public NewProductListRequest(Integer page, String keyword, String newest) {
        this.page = page;
        this.keyword = keyword;
        this.newest = newest;
    }

    /**
     * Takes only page and keyword; every other filter stays null.
     */
    public NewProductListRequest(Integer page, String keyword) {
        this.page = page;
        this.keyword = keyword;
    }
}

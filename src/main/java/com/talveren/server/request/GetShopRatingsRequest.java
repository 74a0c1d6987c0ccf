/*
 * Holds one shop id, fixed at construction; a null id stays null.
 */
package com.talveren.server.request;

/**
 * 查询店铺评分（shopInfo/getShopRatings）。
 */
public class GetShopRatingsRequest {
    private Integer shopId;

    public GetShopRatingsRequest(Integer shopId) {
        this.shopId = shopId;
    }
}

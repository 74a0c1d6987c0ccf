/*
 * Holds the product-ranking reply read-only. getResult returns the entries in the order received,
 * or null if nothing set it.
 */
package com.talveren.server.response;

import java.util.List;

/**
 * shopInfo/getProductRating 的应答：result 为按销量排序的商品。
 */
public class WrapperListProductRatingResponse {
    private int code;
    private String message;
    private List<ProductRatingResponse> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ProductRatingResponse> getResult() {
        return result;
    }
}

package com.talveren.server.response;

/**
 * shopInfo/getShopRatings 的应答：result 为店铺评分。
 */
public class WrapperShopEvaluationTotalDTO {
    private int code;
    private String message;
    private ShopEvaluationTotalDTO result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ShopEvaluationTotalDTO getResult() {
        return result;
    }
}

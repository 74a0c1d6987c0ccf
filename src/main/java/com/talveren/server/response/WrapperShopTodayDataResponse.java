package com.talveren.server.response;

/**
 * shopInfo/getTodayData 的应答：result 为时间段内的成交汇总。
 */
public class WrapperShopTodayDataResponse {
    private int code;
    private String message;
    private ShopTodayDataResponse result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ShopTodayDataResponse getResult() {
        return result;
    }
}

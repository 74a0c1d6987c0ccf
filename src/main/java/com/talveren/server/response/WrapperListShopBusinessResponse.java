/*
 * Holds the turnover reply read-only. getResult returns the entries in the order received, or null
 * if nothing set it.
 */
package com.talveren.server.response;

import java.util.List;

/**
 * shopInfo/getShopBusiness 的应答：result 为按时间排序的成交额。
 */
public class WrapperListShopBusinessResponse {
    private int code;
    private String message;
    private List<ShopBusinessResponse> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ShopBusinessResponse> getResult() {
        return result;
    }
}

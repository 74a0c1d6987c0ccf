package com.talveren.server.response;

/**
 * shopInfo/getShopInfo 的应答：result 为店铺信息。
 */
public class WrapperShopDTO {
    private int code;
    private String message;
    private ShopDTO result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ShopDTO getResult() {
        return result;
    }
}

package com.talveren.server.response;

/**
 * Reply of productManager/getMasterDataDetail: result is the master-data record a new product is
 * created from.
 */
public class WrapperItemMasterDetailResponse {

    private int code;
    private String message;
    private ItemMasterDetailResponse result;

    public int getCode() {
        return code;
    }

    public ItemMasterDetailResponse getResult() {
        return result;
    }
}

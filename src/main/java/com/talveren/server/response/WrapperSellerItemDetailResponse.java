package com.talveren.server.response;

/**
 * Reply of productManager/getDetail: result is the item being edited with its shop categories.
 */
public class WrapperSellerItemDetailResponse {

    private int code;
    private String message;
    private SellerItemDetailResponse result;

    public int getCode() {
        return code;
    }

    public SellerItemDetailResponse getResult() {
        return result;
    }
}

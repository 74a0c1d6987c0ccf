package com.talveren.server.response;

import java.util.List;

/**
 * Reply of brand/getShopBrandsList: the brands the shop may sell.
 */
public class WrapperListItemBrandDTO {

    private int code;
    private String message;
    private List<ItemBrandDTO> result;

    public int getCode() {
        return code;
    }

    public List<ItemBrandDTO> getResult() {
        return result;
    }
}

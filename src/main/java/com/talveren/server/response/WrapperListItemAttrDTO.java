package com.talveren.server.response;

import java.util.List;

/**
 * Reply of attribute/getItemSaleAttrs (the shop's sale attributes with their values) and of
 * attribute/saveShopSellAttribute (the saved attribute, first entry, with the values just added).
 */
public class WrapperListItemAttrDTO {

    private int code;
    private String message;
    private List<ItemAttrDTO> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ItemAttrDTO> getResult() {
        return result;
    }
}

package com.talveren.server.response;

import java.util.List;

/**
 * Reply of shopCategory/toList (first-level categories with their children),
 * shopCategory/getFirstCategory (first-level categories) and shopCategory/getShopCategory (the
 * children of one category).
 */
public class WrapperListShopCategorySellerDTO {

    private int code;
    private String message;
    private List<ShopCategorySellerDTO> result;

    public int getCode() {
        return code;
    }

    public List<ShopCategorySellerDTO> getResult() {
        return result;
    }
}

package com.talveren.server.response;

/**
 * The shop categories an item belongs to (SellerItemDetailResponse.itemShopCategory): the
 * first-level category id and name and the second-level name. firstId is 0 when the item has none.
 */
public class ItemShopCategory {

    private int firstId;
    private String firstName;
    private String secondName;

    public int getFirstId() {
        return firstId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getSecondName() {
        return secondName;
    }
}

package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * A brand the shop may sell (brand/getShopBrandsList, ShopBaseInfoResponse.brandList). Stored by
 * xUtils in "itembranddto", keyed by brandId.
 */
@Table(name = "itembranddto")
public class ItemBrandDTO {

    @Id(column = "brandId")
    @NoAutoIncrement
    private int brandId;
    private String brandName;

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }
}

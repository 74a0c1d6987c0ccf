/*
 * Shop row persisted by xUtils; the shop name is its only field.
 */
package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Table;

/**
 * 店铺信息（xUtils 表 shopdto）。
 */
@Table(name = "shopdto")
public class ShopDTO {
    private String shopName;

    public String getShopName() {
        return shopName;
    }
}

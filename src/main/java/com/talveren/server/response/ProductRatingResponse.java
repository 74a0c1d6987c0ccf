/*
 * One ranking row with the item name and how its rank moved, persisted by xUtils through the Table
 * annotation.
 */
package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Table;

/**
 * 商品销量排行中的一项（xUtils 表 productratingresponse）。
 */
@Table(name = "productratingresponse")
public class ProductRatingResponse {
    private String itemName;
    /** 名次变化：正数上升，负数下降，0 不变 */
    private int ratingRise;

    public String getItemName() {
        return itemName;
    }

    public int getRatingRise() {
        return ratingRise;
    }
}

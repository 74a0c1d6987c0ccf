package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.util.List;

/**
 * An item attribute with its values (GoodsInfo.attributes/attrSale, attribute/getItemSaleAttrs,
 * attribute/saveShopSellAttribute). attrChoseType 1 is a pick-from-list attribute, 2 a free-text
 * one. Stored by xUtils in "itemattrdto", keyed by id (the value list is not stored).
 */
@Table(name = "itemattrdto")
public class ItemAttrDTO {

    @Id(column = "id")
    @NoAutoIncrement
    private int id;
    private String name;
    private int status;
    private int attrChoseType;
    private List<ItemAttrValueDTO> values;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public int getAttrChoseType() {
        return attrChoseType;
    }

    public List<ItemAttrValueDTO> getValues() {
        return values;
    }
}

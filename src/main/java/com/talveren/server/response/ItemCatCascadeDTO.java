package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * One level of an item's platform category chain (SellerItemDetailResponse.itemCatCascadeDTOList).
 * Stored by xUtils in "itemcatcascadedto", keyed by cid. No screen reads its contents yet, so only
 * the category id and name are kept.
 */
@Table(name = "itemcatcascadedto")
public class ItemCatCascadeDTO {

    @Id(column = "cid")
    @NoAutoIncrement
    private int cid;
    private String cname;
}

package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * The stocking-region price record of an item (SellerItemDetailResponse.goodMasterRegionPrice).
 * Stored by xUtils in "goodmasterregionprice", keyed by id. No screen reads its contents yet, so
 * only the key is kept.
 */
@Table(name = "goodmasterregionprice")
public class GoodMasterRegionPrice {

    @Id(column = "id")
    @NoAutoIncrement
    private int id;
}

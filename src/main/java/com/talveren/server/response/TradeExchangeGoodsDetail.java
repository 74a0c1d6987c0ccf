package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * The detail line of an exchange request (paired with TradeExchangeGoods in TradeExchangeGoodDTO).
 * Stored by xUtils in "tradeexchangegoodsdetail", keyed by id.
 */
@Table(name = "tradeexchangegoodsdetail")
public class TradeExchangeGoodsDetail {

    @Id(column = "id")
    @NoAutoIncrement
    private int id;
}

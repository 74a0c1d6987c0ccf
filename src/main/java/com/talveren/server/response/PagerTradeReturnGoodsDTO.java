package com.talveren.server.response;

import java.util.List;

/**
 * One page of refund/return requests (afterSaleSeller/refundSellerList). The list screens page by
 * size: a page shorter than their page size (10) is the last one.
 */
public class PagerTradeReturnGoodsDTO {

    private List<TradeReturnGoodsDTO> records;

    public List<TradeReturnGoodsDTO> getRecords() {
        return records;
    }
}

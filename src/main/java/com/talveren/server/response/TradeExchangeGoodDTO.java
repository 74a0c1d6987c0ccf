/*
 * Groups one TradeExchangeGoods record with its TradeExchangeGoodsDetail and holds both references
 * as set. Neither is checked, so either may be null, and the getters return the same objects the
 * setters received.
 */
package com.talveren.server.response;

public class TradeExchangeGoodDTO {
    private TradeExchangeGoods tradeExchangeGoods;
    private TradeExchangeGoodsDetail tradeExchangeGoodsDetail;

    public void setTradeExchangeGoods(TradeExchangeGoods tradeExchangeGoods) {
        this.tradeExchangeGoods = tradeExchangeGoods;
    }

    public TradeExchangeGoods getTradeExchangeGoods() {
        return tradeExchangeGoods;
    }

    public void setTradeExchangeGoodsDetail(TradeExchangeGoodsDetail tradeExchangeGoodsDetail) {
        this.tradeExchangeGoodsDetail = tradeExchangeGoodsDetail;
    }

    public TradeExchangeGoodsDetail getTradeExchangeGoodsDetail() {
        return tradeExchangeGoodsDetail;
    }
}

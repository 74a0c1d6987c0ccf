/*
 * Holds a PushDelivery and a TradeReturnGoodsDTO together as one response value; unlike the
 * annotated beans beside it, it carries no table mapping.
 */
package com.talveren.server.response;

/**
 * Desc: 选择物流信息返回值
 */
public class SelectDeliveryReturnResponse {

    private PushDelivery pushDelivery;
    private TradeReturnGoodsDTO tradeReturnGoodsDTO;

    public void setPushDelivery(PushDelivery pushDelivery) {
        this.pushDelivery = pushDelivery;
    }

    public PushDelivery getPushDelivery() {
        return pushDelivery;
    }

    public void setTradeReturnGoodsDTO(TradeReturnGoodsDTO tradeReturnGoodsDTO) {
        this.tradeReturnGoodsDTO = tradeReturnGoodsDTO;
    }

    public TradeReturnGoodsDTO getTradeReturnGoodsDTO() {
        return tradeReturnGoodsDTO;
    }
}

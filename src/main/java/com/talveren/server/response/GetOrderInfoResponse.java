package com.talveren.server.response;

import java.util.List;

/**
 * Result of order/queryOrderInfoSeller: the order head, its store delivery type and its item rows.
 */
public class GetOrderInfoResponse {

    private TradeOrdersDTO tradeOrdersDTO;
    private String storeDeliveryType;
    private List<OrderInfoItem> list;

    public TradeOrdersDTO getTradeOrdersDTO() {
        return tradeOrdersDTO;
    }

    public String getStoreDeliveryType() {
        return storeDeliveryType;
    }

    public List<OrderInfoItem> getList() {
        return list;
    }
}

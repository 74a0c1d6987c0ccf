package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Table;

/**
 * One product line of a refund/return request: the request it belongs to and the SKU returned.
 * Stored by xUtils in "tradereturngoodsdetaildto".
 */
@Table(name = "tradereturngoodsdetaildto")
public class TradeReturnGoodsDetailDTO {

    /** Id of the refund/return request (TradeReturnGoodsDTO.id). */
    private int returnGoodsId;
    private long skuId;
    private String itemName;
    private String skuPicUrl;
    private int returnNum;

    public int getReturnGoodsId() {
        return returnGoodsId;
    }

    public long getSkuId() {
        return skuId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getSkuPicUrl() {
        return skuPicUrl;
    }

    public int getReturnNum() {
        return returnNum;
    }
}

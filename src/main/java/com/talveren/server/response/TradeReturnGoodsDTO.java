package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.util.List;

/**
 * One refund/return request of a buyer: its state, the order and amounts, the return shipment and
 * address, the buyer's reason and proof pictures. Stored by xUtils in "tradereturngoodsdto", keyed
 * by id (the picture list is not stored).
 */
@Table(name = "tradereturngoodsdto")
public class TradeReturnGoodsDTO {

    @Id(column = "id")
    @NoAutoIncrement
    private int id;
    /**
     * 1 待确认, 2 拒绝, 3 等待买家退货, 4 待收货, 5 已关闭, 6 退款成功, 7 退款中, 8 退款失败,
     * 9 退货待接收确认, 13 待财务退款, 14 用户已取消.
     */
    private int state;
    /** "0" when customer service handles the case. */
    private String isCustomerService;
    private String buyerName;
    /** Waybill number of the return shipment. */
    private String codeNo;
    private String orderId;
    private double orderPrice;
    /** Amount to refund. */
    private double refundGoods;
    private String createdDt;
    private String returnAddress;
    private String returnPhone;
    private String returnPostcode;
    /** The buyer's reason. */
    private String returnResult;
    private String remark;
    private String expressName;
    private String expressNo;
    private List<TradeReturnPicDTO> picDTOList;

    public int getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public String getIsCustomerService() {
        return isCustomerService;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getCodeNo() {
        return codeNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public double getRefundGoods() {
        return refundGoods;
    }

    public String getCreatedDt() {
        return createdDt;
    }

    public String getReturnAddress() {
        return returnAddress;
    }

    public String getReturnPhone() {
        return returnPhone;
    }

    public String getReturnPostcode() {
        return returnPostcode;
    }

    public String getReturnResult() {
        return returnResult;
    }

    public String getRemark() {
        return remark;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public List<TradeReturnPicDTO> getPicDTOList() {
        return picDTOList;
    }
}

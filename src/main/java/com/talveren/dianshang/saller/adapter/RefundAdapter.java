/*
 * Binds refund and return records to refund_item rows. A numeric state selects a status label, and
 * buyer, codes, prices and creation time fill the text views. The reject, agree and details
 * buttons are registered as child click targets for the base adapter's item-child click listener.
 */
package com.talveren.dianshang.saller.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveren.dianshang.saller.R;
import com.talveren.server.response.TradeReturnGoodsDTO;

import java.util.List;

public class RefundAdapter extends BaseQuickAdapter<TradeReturnGoodsDTO, BaseViewHolder> {
    private Context mContext;
    /**
     * Indexed by state, 0 to 15. Slots 0 and 10 to 12 are empty, and the last slot also serves
     * state 9 in the case below.
     */
    private String[] Status ={"","待确认","拒绝退款/退货","等待买家退货","待收货","已关闭","退款成功","退款中",
            "退款失败","退货待接收确认","","","","待财务退款","用户已取消","退款待接收确认"};
    public RefundAdapter(Context mContext){
        super(R.layout.refund_item,null);
        this.mContext = mContext;
    }
    public RefundAdapter(@Nullable List<TradeReturnGoodsDTO> data, Context context){
        super(R.layout.refund_item,data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeReturnGoodsDTO item) {
        // A state of 15 or more shows a toast and leaves tv_status unset, so slot 15 is reached
        // only through the state 9 case.
        if (item.getState()<15){
            // For example, state 9 with isCustomerService "0" shows slot 15, while state 9 with
            // any other value shows slot 9.
            if (item.getState()==9&&item.getIsCustomerService().equals("0")){
                helper.setText(R.id.tv_status,Status[Status.length-1]);
            }else {
                helper.setText(R.id.tv_status,Status[item.getState()]);
            }
        }else{
            Toast.makeText(mContext,"退款状态错误",Toast.LENGTH_SHORT).show();
        }
        helper.setText(R.id.tv_refund1,item.getBuyerName())
                .setText(R.id.tv_refund2,item.getCodeNo())
                .setText(R.id.tv_refund3,item.getOrderId())
                .setText(R.id.tv_refund4,"¥"+String.valueOf(item.getOrderPrice()))
                .setText(R.id.tv_refund5,"¥"+String.valueOf(item.getRefundGoods()))
                .setText(R.id.tv_refund6,item.getCreatedDt());
        // The confirm row is hidden for every item.
        helper.getView(R.id.ll_confirm).setVisibility(View.GONE);
        helper.addOnClickListener(R.id.tv_reject).addOnClickListener(R.id.tv_agree).addOnClickListener(R.id.tv_details);
    }
}

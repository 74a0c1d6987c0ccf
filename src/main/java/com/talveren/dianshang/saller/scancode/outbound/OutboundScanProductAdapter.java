/*
 * Lists outbound detail lines in the inbound_product_listitem layout, showing the name, the
 * planned quantity and the item code.
 */
package com.talveren.dianshang.saller.scancode.outbound;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveren.dianshang.saller.R;
import com.talveren.server.response.WrapperGetOutListResponse;

import java.util.List;

public class OutboundScanProductAdapter extends BaseQuickAdapter<WrapperGetOutListResponse.GetOutListResponse.OutDetailResponse,BaseViewHolder> {
    private Context mContext;
    public String firDir;

    public OutboundScanProductAdapter(List<WrapperGetOutListResponse.GetOutListResponse.OutDetailResponse> data, Context mContext, String dir) {
        super(R.layout.inbound_product_listitem,data);
        this.mContext = mContext;
        this.firDir = dir;
    }

    @Override
    protected void convert(BaseViewHolder helper, WrapperGetOutListResponse.GetOutListResponse.OutDetailResponse item) {
        // The choose view is registered for clicks, so taps on it reach whatever item child click
        // listener the owner sets, along with the row position.
        helper.setText(R.id.proname,item.getItemName())
                .setText(R.id.shuliang,"x" + item.getPreDeliverQuantity())
                .setText(R.id.code,"物料编码："+item.getItemCode())
                .addOnClickListener(R.id.choose);
    }
}

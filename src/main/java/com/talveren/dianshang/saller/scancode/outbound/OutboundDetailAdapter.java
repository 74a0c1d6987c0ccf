/*
 * Binds each outbound detail line to the inbound_detail_prolist layout. A row shows the item name
 * with its planned quantity, the item code, and the quantity already outbound;
 * OutboundDetailActivity supplies the rows through setNewData.
 */
package com.talveren.dianshang.saller.scancode.outbound;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveren.dianshang.saller.R;
import com.talveren.server.response.WrapperGetOutListResponse;

import java.util.List;

public class OutboundDetailAdapter extends BaseQuickAdapter<WrapperGetOutListResponse.GetOutListResponse.OutDetailResponse,BaseViewHolder> {
    private Context mContext;
    public String firDir;

    public OutboundDetailAdapter(List<WrapperGetOutListResponse.GetOutListResponse.OutDetailResponse> data, Context mContext,String dirs) {
        super(R.layout.inbound_detail_prolist,data);
        this.mContext = mContext;
        this.firDir = dirs;
    }

    @Override
    protected void convert(BaseViewHolder helper, WrapperGetOutListResponse.GetOutListResponse.OutDetailResponse item) {
        // Quantities are concatenated as returned, so a null value shows as the text null.
        helper.setText(R.id.proname,item.getItemName()+" x "+ item.getPreDeliverQuantity())
                .setText(R.id.code,"条码：" + item.getItemCode())
                .setText(R.id.inbound_num,"已出库 "+ item.getActualDeliverQuantity());
    }
}

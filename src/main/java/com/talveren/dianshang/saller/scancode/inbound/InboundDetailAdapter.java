/*
 * Fills each row of the inbound detail product list from one InDetailResponse, using the
 * inbound_detail_prolist layout. The constructor only stores the context and directory; convert
 * reads nothing but the item.
 */
package com.talveren.dianshang.saller.scancode.inbound;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveren.dianshang.saller.R;
import com.talveren.server.response.WrapperGetInListResponse;

import java.util.List;

/**
 * 入库单详情商品列表adapter
 */

public class InboundDetailAdapter extends BaseQuickAdapter<WrapperGetInListResponse.GetInListResponse.InDetailResponse, BaseViewHolder> {
    private Context mContext;
    public String firDir;//服务器目录

    public InboundDetailAdapter(List<WrapperGetInListResponse.GetInListResponse.InDetailResponse> data, Context mContext, String firDir) {
        super(R.layout.inbound_detail_prolist, data);
        this.mContext = mContext;
        this.firDir = firDir;
    }

    @Override
    protected void convert(BaseViewHolder helper, WrapperGetInListResponse.GetInListResponse.InDetailResponse item) {
        // An entry quantity of 5 and an actual quantity of 3 give "<name> x 5" and "已入库 3". Values
        // are concatenated as returned, so a null shows as null.
        helper.setText(R.id.proname, item.getItemName() + " x " + item.getEntryQuantity()).setText(R.id.code, "条码：" + item.getItemCode()).setText(R.id.inbound_num, "已入库 " + item.getActualQuantity());
    }
}

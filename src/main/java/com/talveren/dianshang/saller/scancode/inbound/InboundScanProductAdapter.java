/*
 * Fills each row of an inbound product list from one InDetailResponse using
 * inbound_product_listitem. It registers the row's choose view so taps reach the owner's
 * item-child click listener. The context and directory are only stored; convert reads nothing but
 * the item.
 */
package com.talveren.dianshang.saller.scancode.inbound;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveren.dianshang.saller.R;
import com.talveren.server.response.WrapperGetInListResponse;

import java.util.List;

/**
 *  入库列表商品adapter
 */

public class InboundScanProductAdapter extends BaseQuickAdapter<WrapperGetInListResponse.GetInListResponse.InDetailResponse, BaseViewHolder> {
    private Context mContext;
    public String firDir;

    public InboundScanProductAdapter(List<WrapperGetInListResponse.GetInListResponse.InDetailResponse> data, Context mContext
            , String firDir) {
        super(R.layout.inbound_product_listitem, data);
        this.mContext = mContext;
        this.firDir = firDir;
    }

    @Override
    protected void convert(BaseViewHolder helper, WrapperGetInListResponse.GetInListResponse.InDetailResponse item) {
        // The quantity follows x with no space, so an entry quantity of 5 shows as x5.
        helper.setText(R.id.proname, item.getItemName()).setText(R.id.shuliang, "x" + item.getEntryQuantity())
                .setText(R.id.code, "物料编码：" + item.getItemCode()).addOnClickListener(R.id.choose);
    }
}

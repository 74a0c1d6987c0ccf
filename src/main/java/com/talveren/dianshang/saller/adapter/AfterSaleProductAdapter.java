package com.talveren.dianshang.saller.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveren.dianshang.saller.R;
import com.talveren.server.response.TradeReturnGoodsDetailDTO;

/**
 * Products of a refund/return request: picture, name and returned quantity, with a button that
 * opens the return shipment's tracking (item child click on tv_logistics).
 */
public class AfterSaleProductAdapter extends BaseQuickAdapter<TradeReturnGoodsDetailDTO, BaseViewHolder> {

    /** Root address of the file server; picture paths are relative to it. */
    private final String firDir;

    public AfterSaleProductAdapter(Context context, String firDir) {
        super(R.layout.after_sale_product_item, null);
        this.mContext = context;
        this.firDir = firDir == null ? "" : firDir;
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeReturnGoodsDetailDTO item) {
        helper.setText(R.id.tv_name, item.getItemName())
                .setText(R.id.tv_num, "x" + item.getReturnNum())
                .addOnClickListener(R.id.tv_logistics);
        Glide.with(mContext)
                .load(firDir + item.getSkuPicUrl())
                .into((ImageView) helper.getView(R.id.iv_picture));
    }
}

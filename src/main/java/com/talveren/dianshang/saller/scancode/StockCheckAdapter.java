/*
 * Renders each inventory record as a stock_check_item row showing its name, item code and bar code
 * header. When the bar code header is null or empty, the row shows the zanwu string instead. The
 * activity fills or extends the rows through setNewData and addData.
 */
package com.talveren.dianshang.saller.scancode;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveren.dianshang.saller.R;
import com.talveren.server.response.WrapperListInventoryResponse;

import java.util.List;

public class StockCheckAdapter extends BaseQuickAdapter<WrapperListInventoryResponse.PagerInventoryResponse.InventoryResponse,BaseViewHolder>{

    private Context mContext;
    /**
     * Data may be null, as the activity passes it. The context is kept only for the zanwu string
     * lookup in convert.
     */
    public StockCheckAdapter(@Nullable List<WrapperListInventoryResponse.PagerInventoryResponse.InventoryResponse> data,Context context) {
        super(R.layout.stock_check_item, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WrapperListInventoryResponse.PagerInventoryResponse.InventoryResponse item) {
        helper.setText(R.id.tv_stock_name,item.getItemName())
                .setText(R.id.tv_stock_item_code,item.getItemCode());
        if (item.getBarcodeHeader()==null||TextUtils.isEmpty(item.getBarcodeHeader())){
            helper.setText(R.id.tv_stock_bar_code, mContext.getString(R.string.zanwu));
        }else {
            helper.setText(R.id.tv_stock_bar_code,item.getBarcodeHeader());
        }

    }
}

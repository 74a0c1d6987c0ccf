/*
 * Binds customer report entries to vip_manage_listitem rows, showing name, join date, phone and
 * goods price total, with a tap target for calling the customer.
 */
package com.talveren.dianshang.saller.vipmanage;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveren.dianshang.saller.R;
import com.talveren.server.response.ShopCustomerReportDTO;

import java.util.List;

public class VipmanageItemAdapter extends BaseQuickAdapter<ShopCustomerReportDTO, BaseViewHolder> {
    private Context context;
    private List<ShopCustomerReportDTO> mData;
    public VipmanageItemAdapter(@Nullable List<ShopCustomerReportDTO> data, Context context ) {
        super(R.layout.vip_manage_listitem, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCustomerReportDTO bean) {
        helper.setText(R.id.vip_name, bean.getUserName())
                .setText(R.id.vip_date, bean.getCreateDt()==null?"":bean.getCreateDt().substring(0, 10))
                .setText(R.id.vip_tel, bean.getPhone())
                .setText(R.id.vip_income, bean.getGoodsPriceSum())
                .addOnClickListener(R.id.call_phone);
    }
}

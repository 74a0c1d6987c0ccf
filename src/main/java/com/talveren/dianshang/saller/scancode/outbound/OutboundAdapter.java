/*
 * Renders a flat list of mixed objects as outbound order cards, and every row is inflated from the
 * same warehouse_order_item layout. Each order appears as consecutive rows: a TopData header with
 * the order number and status, ProductData rows for its goods, and a BottomData footer with the
 * warehouse, the totals, the time and an action button. convert picks the row kind by runtime
 * type, then shows only that kind's sections and hides the rest. Status labels come from the
 * static outbound_state list kept by OutboundListActivity.
 */
package com.talveren.dianshang.saller.scancode.outbound;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.scancode.bean.BottomData;
import com.talveren.dianshang.saller.scancode.bean.ProductData;
import com.talveren.dianshang.saller.scancode.bean.TopData;

import java.util.List;

public class OutboundAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    private Context mContext;

    public OutboundAdapter(@Nullable List<Object> data, Context mContext) {
        super(R.layout.warehouse_order_item,data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Header row: only the header section stays visible. Views are recycled across row kinds,
        // so all four sections must be reset on every bind.
        if (item instanceof TopData){
            helper.getView(R.id.header).setVisibility(View.VISIBLE);
            helper.getView(R.id.center_info).setVisibility(View.GONE);
            helper.getView(R.id.center_order).setVisibility(View.GONE);
            helper.getView(R.id.footer).setVisibility(View.GONE);
            TopData topData = (TopData) item;
            helper.setText(R.id.tv_order_number,"出库单号：" + topData.getOrder_number());
            // A positive status indexes outbound_state directly, e.g. status 2 shows entry 2. Zero
            // or a negative status falls back to the list's last entry.
            if (topData.getStatus()>0){
                helper.setText(R.id.tv_order_state, OutboundListActivity.outbound_state.get(topData.getStatus()));
            }else{
                helper.setText(R.id.tv_order_state,OutboundListActivity.outbound_state.get(OutboundListActivity.outbound_state.size()-1));
            }
            // Only status 7 gets the welcome_text colour; every other status uses refund_status.
            if (topData.getStatus()==7){
                helper.setTextColor(R.id.tv_order_state,mContext.getResources().getColor(R.color.welcome_text));
            }else{
                helper.setTextColor(R.id.tv_order_state,mContext.getResources().getColor(R.color.refund_status));
            }
        }else if (item instanceof ProductData){
            helper.getView(R.id.header).setVisibility(View.GONE);
            helper.getView(R.id.center_info).setVisibility(View.GONE);
            helper.getView(R.id.center_order).setVisibility(View.VISIBLE);
            helper.getView(R.id.footer).setVisibility(View.GONE);
            ProductData productData = (ProductData) item;
            helper.setText(R.id.tv_name,productData.getName()+" x"+productData.getCount())
                    .setText(R.id.tv_bar_code,productData.getBar_code())
                    .setText(R.id.tv_finish_number,"已出库 " + productData.getFinish_number());
            // The attribute line joins name and value with no separator. It is hidden when the
            // attribute name is null or empty.
            if (!TextUtils.isEmpty(productData.getAttr_name())){
                helper.getView(R.id.tv_attribute).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_attribute,productData.getAttr_name()+productData.getAttr_value());
            }else{
                helper.getView(R.id.tv_attribute).setVisibility(View.GONE);
            }

        }else if (item instanceof BottomData){
            helper.getView(R.id.header).setVisibility(View.GONE);
            helper.getView(R.id.center_info).setVisibility(View.VISIBLE);
            helper.getView(R.id.center_order).setVisibility(View.GONE);
            helper.getView(R.id.footer).setVisibility(View.VISIBLE);
            BottomData bottomData = (BottomData) item;
            int status  = bottomData.getStatus();
            // Statuses 3, 5 and 6 label the button as outbound; any other status labels it as view
            // details. In either case the click goes to the adapter's item child click listener.
            if (status == 3 || status == 5 || status == 6){//出库
                helper.setText(R.id.btn_submit,"出库");
            }else{
                helper.setText(R.id.btn_submit,"查看详情");
            }
            helper.addOnClickListener(R.id.btn_submit);
            helper.setText(R.id.tv_warehouse_name,"出库仓：" + bottomData.getWarehouse_name())
                    .setText(R.id.tv_total_number,bottomData.getTotal_number())
                    .setText(R.id.tv_create_time,bottomData.getCreate_time());
        }
    }
}

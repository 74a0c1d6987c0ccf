/*
 * Renders a flat list in which each order is spread over several rows. Each row is an Object that
 * is a TopData, ProductData or BottomData, and all of them use the one warehouse_order_item
 * layout. convert picks the row kind by instanceof and shows only that kind's sections: header for
 * TopData, center_order for ProductData, and center_info plus footer for BottomData. Header status
 * text comes from the shared InboundListActivity.inbound_state lookup, keyed by status. Footer
 * button taps reach the owner through the item-child click listener.
 */
package com.talveren.dianshang.saller.scancode.inbound;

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

/**
 * 入库列表Adapter
 * <p>
 * 数据格式
 * //TopData
 * <p>
 * //ProductData
 * <p>
 * //BottomData
 */
public class InboundAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
	private Context context;

	public InboundAdapter(@Nullable List<Object> data, Context mContext) {
		super(R.layout.warehouse_order_item, data);
		this.mContext = mContext;
	}

	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		// Every branch sets all four sections because a holder last used for one row kind may be
		// reused for another. An item of any other type changes nothing, so the row keeps whatever
		// the holder last showed.
		if (item instanceof TopData) {
			helper.getView(R.id.header).setVisibility(View.VISIBLE);
			helper.getView(R.id.center_info).setVisibility(View.GONE);
			helper.getView(R.id.center_order).setVisibility(View.GONE);
			helper.getView(R.id.footer).setVisibility(View.GONE);
			TopData data = (TopData) item;
			helper.setText(R.id.tv_order_number, "入库单号：" + data.getOrder_number()).setText(R.id.tv_order_state, InboundListActivity.inbound_state.get(data.getStatus()));
			// Status 6 gets the welcome_text color and every other status gets refund_status.
			if (data.getStatus() == 6) {
				helper.setTextColor(R.id.tv_order_state, mContext.getResources().getColor(R.color.welcome_text));
			} else {
				helper.setTextColor(R.id.tv_order_state, mContext.getResources().getColor(R.color.refund_status));
			}
		} else if (item instanceof ProductData) {
			helper.getView(R.id.header).setVisibility(View.GONE);
			helper.getView(R.id.center_info).setVisibility(View.GONE);
			helper.getView(R.id.center_order).setVisibility(View.VISIBLE);
			helper.getView(R.id.footer).setVisibility(View.GONE);
			ProductData data = (ProductData) item;
			helper.setText(R.id.tv_name, data.getName() + " x" + data.getCount())
					.setText(R.id.tv_bar_code, data.getBar_code())
					.setText(R.id.tv_finish_number, "已入库 " + data.getFinish_number());
			// The attribute line is hidden when the name is null or empty; otherwise the name and
			// value are joined with no separator.
			if (!TextUtils.isEmpty(data.getAttr_name())) {
				helper.getView(R.id.tv_attribute).setVisibility(View.VISIBLE);
				helper.setText(R.id.tv_attribute, data.getAttr_name() + data.getAttr_value());
			} else {
				helper.getView(R.id.tv_attribute).setVisibility(View.GONE);
			}
		} else if (item instanceof BottomData) {
			helper.getView(R.id.header).setVisibility(View.GONE);
			helper.getView(R.id.center_info).setVisibility(View.VISIBLE);
			helper.getView(R.id.center_order).setVisibility(View.GONE);
			helper.getView(R.id.footer).setVisibility(View.VISIBLE);
			BottomData data = (BottomData) item;
			// Statuses 3, 4 and 5 label the button 入库, and any other status labels it 查看详情. The
			// same id is registered for clicks either way, so the listener has to check the item's
			// status to tell the two apart.
			switch (data.getStatus()) {
				case 3:
				case 4:
				case 5:
					helper.setText(R.id.btn_submit, "入库");
					break;
				default:
					helper.setText(R.id.btn_submit, "查看详情");
					break;
			}
			helper.addOnClickListener(R.id.btn_submit);
			helper.setText(R.id.tv_warehouse_name, "入库仓：" + data.getWarehouse_name()).setText(R.id.tv_total_number, data.getTotal_number())
					.setText(R.id.tv_create_time, data.getCreate_time());
		}
	}
}

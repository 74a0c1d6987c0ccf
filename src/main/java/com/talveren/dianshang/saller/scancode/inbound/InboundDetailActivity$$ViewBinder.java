/*
 * Connects each view field of InboundDetailActivity to the view with its layout id, and later
 * releases those fields. bind looks up every id through the Finder in source, then casts the view
 * to the field's declared type. unbind sets the same fifteen fields back to null. The quoted field
 * names appear only in the errors these lookups raise.
 */
package com.talveren.dianshang.saller.scancode.inbound;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talveren.dianshang.saller.R;

/**
 * ButterKnife.bind(activity) finds this class by the target class name plus $$ViewBinder, so the
 * two names must stay in step.
 */
public class InboundDetailActivity$$ViewBinder<T extends InboundDetailActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * source is what the Finder searches; for InboundDetailActivity.onCreate that is the activity
	 * after setContentView(activity_inbound_detail).
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with a message naming field 'back' when no iv_back view exists,
		// so every id here must be present in the layout set before binding.
		view = finder.findRequiredView(source, R.id.iv_back, "field 'back'");
		// castView casts to the type of target.back, ImageView; a view of another class fails with
		// the same description.
		target.back = finder.castView(view, R.id.iv_back, "field 'back'");
		view = finder.findRequiredView(source, R.id.inbound_order, "field 'inboundOrder'");
		target.inboundOrder = finder.castView(view, R.id.inbound_order, "field 'inboundOrder'");
		// product_lv must be a RecyclerView, since initView sets a layout manager and adapter on
		// proList.
		view = finder.findRequiredView(source, R.id.product_lv, "field 'proList'");
		target.proList = finder.castView(view, R.id.product_lv, "field 'proList'");
		view = finder.findRequiredView(source, R.id.delivery_person, "field 'deliveryPerson'");
		target.deliveryPerson = finder.castView(view, R.id.delivery_person, "field 'deliveryPerson'");
		view = finder.findRequiredView(source, R.id.delivery_tel, "field 'deliveryTel'");
		target.deliveryTel = finder.castView(view, R.id.delivery_tel, "field 'deliveryTel'");
		view = finder.findRequiredView(source, R.id.bus_license, "field 'license'");
		target.license = finder.castView(view, R.id.bus_license, "field 'license'");
		view = finder.findRequiredView(source, R.id.inbound_warehouse, "field 'warehouse'");
		target.warehouse = finder.castView(view, R.id.inbound_warehouse, "field 'warehouse'");
		view = finder.findRequiredView(source, R.id.create_time, "field 'createTime'");
		target.createTime = finder.castView(view, R.id.create_time, "field 'createTime'");
		view = finder.findRequiredView(source, R.id.inbound_time, "field 'inboundTime'");
		target.inboundTime = finder.castView(view, R.id.inbound_time, "field 'inboundTime'");
		view = finder.findRequiredView(source, R.id.table_maker, "field 'tableMaker'");
		target.tableMaker = finder.castView(view, R.id.table_maker, "field 'tableMaker'");
		view = finder.findRequiredView(source, R.id.inbound_person, "field 'inboundPerson'");
		target.inboundPerson = finder.castView(view, R.id.inbound_person, "field 'inboundPerson'");
		view = finder.findRequiredView(source, R.id.not_inbound_number, "field 'notInboundNum'");
		target.notInboundNum = finder.castView(view, R.id.not_inbound_number, "field 'notInboundNum'");
		view = finder.findRequiredView(source, R.id.inbound_number, "field 'inboundNum'");
		target.inboundNum = finder.castView(view, R.id.inbound_number, "field 'inboundNum'");
		view = finder.findRequiredView(source, R.id.inbound_status, "field 'inboundStatus'");
		target.inboundStatus = finder.castView(view, R.id.inbound_status, "field 'inboundStatus'");
		view = finder.findRequiredView(source, R.id.total_count, "field 'totalCount'");
		target.totalCount = finder.castView(view, R.id.total_count, "field 'totalCount'");
	}

	/**
	 * After unbind every field bind assigned is null, so any use of these fields from then on
	 * meets null views.
	 */
	@Override public void unbind(T target) {
		target.back = null;
		target.inboundOrder = null;
		target.proList = null;
		target.deliveryPerson = null;
		target.deliveryTel = null;
		target.license = null;
		target.warehouse = null;
		target.createTime = null;
		target.inboundTime = null;
		target.tableMaker = null;
		target.inboundPerson = null;
		target.notInboundNum = null;
		target.inboundNum = null;
		target.inboundStatus = null;
		target.totalCount = null;
	}
}

/*
 * Binds the twelve annotated views of OutboundDetailActivity and releases them again. bind looks
 * up each view id in the source, casts the view to the field's declared type and assigns it to the
 * target's public field. unbind sets every one of those fields back to null. The quoted field
 * descriptions are used in the error raised when a required view is missing or has the wrong type.
 */
package com.talveren.dianshang.saller.scancode.outbound;

import android.view.View;

import butterknife.ButterKnife;

import com.talveren.dianshang.saller.R;

public class OutboundDetailActivity$$ViewBinder<T extends com.talveren.dianshang.saller.scancode.outbound.OutboundDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these ids makes bind fail rather than
   * leave a field null. It runs through ButterKnife.bind(this), which onCreate calls after
   * setContentView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'back'");
    target.back = finder.castView(view, R.id.iv_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.outbound_order, "field 'outboundOrder'");
    target.outboundOrder = finder.castView(view, R.id.outbound_order, "field 'outboundOrder'");
    view = finder.findRequiredView(source, R.id.product_lv, "field 'proList'");
    target.proList = finder.castView(view, R.id.product_lv, "field 'proList'");
    view = finder.findRequiredView(source, R.id.outbound_warehouse, "field 'warehouse'");
    target.warehouse = finder.castView(view, R.id.outbound_warehouse, "field 'warehouse'");
    view = finder.findRequiredView(source, R.id.create_time, "field 'createTime'");
    target.createTime = finder.castView(view, R.id.create_time, "field 'createTime'");
    view = finder.findRequiredView(source, R.id.outbound_time, "field 'outboundTime'");
    target.outboundTime = finder.castView(view, R.id.outbound_time, "field 'outboundTime'");
    view = finder.findRequiredView(source, R.id.table_maker, "field 'tableMaker'");
    target.tableMaker = finder.castView(view, R.id.table_maker, "field 'tableMaker'");
    view = finder.findRequiredView(source, R.id.outbound_person, "field 'outboundPerson'");
    target.outboundPerson = finder.castView(view, R.id.outbound_person, "field 'outboundPerson'");
    view = finder.findRequiredView(source, R.id.not_outbound_number, "field 'notOutboundNum'");
    target.notOutboundNum = finder.castView(view, R.id.not_outbound_number, "field 'notOutboundNum'");
    view = finder.findRequiredView(source, R.id.outbound_number, "field 'outboundNum'");
    target.outboundNum = finder.castView(view, R.id.outbound_number, "field 'outboundNum'");
    view = finder.findRequiredView(source, R.id.outbound_status, "field 'outboundStatus'");
    target.outboundStatus = finder.castView(view, R.id.outbound_status, "field 'outboundStatus'");
    view = finder.findRequiredView(source, R.id.total_count, "field 'totalCount'");
    target.totalCount = finder.castView(view, R.id.total_count, "field 'totalCount'");
  }

  /**
   * After this runs every bound field is null, so code that touches these views must not run
   * later.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.outboundOrder = null;
    target.proList = null;
    target.warehouse = null;
    target.createTime = null;
    target.outboundTime = null;
    target.tableMaker = null;
    target.outboundPerson = null;
    target.notOutboundNum = null;
    target.outboundNum = null;
    target.outboundStatus = null;
    target.totalCount = null;
  }
}

/*
 * Copies each view of the inflated layout into the matching public field of a
 * ScanOutboundActivity, and clears those same fields again on unbind. bind looks each id up with
 * the Finder's findRequiredView, which takes the "field '…'" text to describe the field in its
 * error when the view is absent. It then uses castView to turn the view into that field's declared
 * type. unbind sets to null every field that bind assigns, so the two methods must list the same
 * fields.
 */
package com.talveren.dianshang.saller.scancode.outbound;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talveren.dianshang.saller.R;

/**
 * T is bounded by ScanOutboundActivity so bind can assign target's fields directly, which is why
 * those fields are public rather than private.
 */
public class ScanOutboundActivity$$ViewBinder<T extends ScanOutboundActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the Finder searches for the ids. Every lookup here is required, so the
   * layout must contain all of these ids or binding stops at the first one that is missing.
   * castView's return type is inferred from the field being assigned, so a view whose class does
   * not match its field's type fails at that cast.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is only needed until it is stored in
    // its field.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // The id and the field name differ here: searchText is bound to the field named search, and
    // the description text names the field.
    view = finder.findRequiredView(source, R.id.searchText, "field 'search'");
    target.search = finder.castView(view, R.id.searchText, "field 'search'");
    view = finder.findRequiredView(source, R.id.outbound_order, "field 'outboundOrder'");
    target.outboundOrder = finder.castView(view, R.id.outbound_order, "field 'outboundOrder'");
    view = finder.findRequiredView(source, R.id.outbound_list, "field 'outboundList'");
    target.outboundList = finder.castView(view, R.id.outbound_list, "field 'outboundList'");
    view = finder.findRequiredView(source, R.id.outbound_lv, "field 'outboundListView'");
    target.outboundListView = finder.castView(view, R.id.outbound_lv, "field 'outboundListView'");
    view = finder.findRequiredView(source, R.id.empty_image, "field 'emptyImage'");
    target.emptyImage = finder.castView(view, R.id.empty_image, "field 'emptyImage'");
    view = finder.findRequiredView(source, R.id.ensure_outbound, "field 'ensureOutbound'");
    target.ensureOutbound = finder.castView(view, R.id.ensure_outbound, "field 'ensureOutbound'");
    view = finder.findRequiredView(source, R.id.pro_list_head, "field 'proListHead'");
    target.proListHead = finder.castView(view, R.id.pro_list_head, "field 'proListHead'");
    view = finder.findRequiredView(source, R.id.spread_prolist, "field 'spreadProlist'");
    target.spreadProlist = finder.castView(view, R.id.spread_prolist, "field 'spreadProlist'");
    view = finder.findRequiredView(source, R.id.product_info, "field 'productInfo'");
    target.productInfo = finder.castView(view, R.id.product_info, "field 'productInfo'");
    view = finder.findRequiredView(source, R.id.pro_group1, "field 'proGroup1'");
    target.proGroup1 = finder.castView(view, R.id.pro_group1, "field 'proGroup1'");
    view = finder.findRequiredView(source, R.id.pro_group2, "field 'proGroup2'");
    target.proGroup2 = finder.castView(view, R.id.pro_group2, "field 'proGroup2'");
    view = finder.findRequiredView(source, R.id.product_lv, "field 'productListView'");
    target.productListView = finder.castView(view, R.id.product_lv, "field 'productListView'");
    view = finder.findRequiredView(source, R.id.choose_all, "field 'chooseAll'");
    target.chooseAll = finder.castView(view, R.id.choose_all, "field 'chooseAll'");
    view = finder.findRequiredView(source, R.id.outbound_info_head, "field 'outboundInfoHead'");
    target.outboundInfoHead = finder.castView(view, R.id.outbound_info_head, "field 'outboundInfoHead'");
    view = finder.findRequiredView(source, R.id.spread_outbound_info, "field 'spreadOutboundInfo'");
    target.spreadOutboundInfo = finder.castView(view, R.id.spread_outbound_info, "field 'spreadOutboundInfo'");
    view = finder.findRequiredView(source, R.id.outbound_info, "field 'outBoundInfo'");
    target.outBoundInfo = finder.castView(view, R.id.outbound_info, "field 'outBoundInfo'");
    view = finder.findRequiredView(source, R.id.outbound_warehouse, "field 'outboundWarehouse'");
    target.outboundWarehouse = finder.castView(view, R.id.outbound_warehouse, "field 'outboundWarehouse'");
    view = finder.findRequiredView(source, R.id.create_time, "field 'createTime'");
    target.createTime = finder.castView(view, R.id.create_time, "field 'createTime'");
    // The id outbound_time2 is bound to the field outboundTime; the description uses the field's
    // name, not the id.
    view = finder.findRequiredView(source, R.id.outbound_time2, "field 'outboundTime'");
    target.outboundTime = finder.castView(view, R.id.outbound_time2, "field 'outboundTime'");
    view = finder.findRequiredView(source, R.id.table_maker, "field 'tableMaker'");
    target.tableMaker = finder.castView(view, R.id.table_maker, "field 'tableMaker'");
    view = finder.findRequiredView(source, R.id.outbound_person, "field 'outboundPerson'");
    target.outboundPerson = finder.castView(view, R.id.outbound_person, "field 'outboundPerson'");
    view = finder.findRequiredView(source, R.id.not_outbound_number, "field 'notOutboundNumber'");
    target.notOutboundNumber = finder.castView(view, R.id.not_outbound_number, "field 'notOutboundNumber'");
    view = finder.findRequiredView(source, R.id.outbound_number, "field 'outboundNumber'");
    target.outboundNumber = finder.castView(view, R.id.outbound_number, "field 'outboundNumber'");
    view = finder.findRequiredView(source, R.id.outbound_status, "field 'outboundStatus'");
    target.outboundStatus = finder.castView(view, R.id.outbound_status, "field 'outboundStatus'");
    view = finder.findRequiredView(source, R.id.total_count, "field 'totalCount'");
    target.totalCount = finder.castView(view, R.id.total_count, "field 'totalCount'");
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'iv_scan'");
    target.iv_scan = finder.castView(view, R.id.iv_scan, "field 'iv_scan'");
  }

  /**
   * Drops the activity's references to the views; after this call every one of these fields reads
   * null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.iv_back = null;
    target.search = null;
    target.outboundOrder = null;
    target.outboundList = null;
    target.outboundListView = null;
    target.emptyImage = null;
    target.ensureOutbound = null;
    target.proListHead = null;
    target.spreadProlist = null;
    target.productInfo = null;
    target.proGroup1 = null;
    target.proGroup2 = null;
    target.productListView = null;
    target.chooseAll = null;
    target.outboundInfoHead = null;
    target.spreadOutboundInfo = null;
    target.outBoundInfo = null;
    target.outboundWarehouse = null;
    target.createTime = null;
    target.outboundTime = null;
    target.tableMaker = null;
    target.outboundPerson = null;
    target.notOutboundNumber = null;
    target.outboundNumber = null;
    target.outboundStatus = null;
    target.totalCount = null;
    target.iv_scan = null;
  }
}

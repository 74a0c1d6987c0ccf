/*
 * Binds the fifteen views that PanelFragment reads to its public fields through ButterKnife, and
 * later sets the same fields back to null. The target class and its field names must match what is
 * assigned here. Every lookup goes through findRequiredView, so a layout that lacks one of these
 * ids fails during bind instead of leaving a field null.
 */
package com.talveren.dianshang.saller.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talveren.dianshang.saller.R;

/**
 * Each field is matched to its layout id by a pair of calls: find the view in source, then cast it
 * to the field's declared type.
 */
public class PanelFragment$$ViewBinder<T extends PanelFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_store, "field 'iv_store'");
    target.iv_store = finder.castView(view, R.id.iv_store, "field 'iv_store'");
    view = finder.findRequiredView(source, R.id.iv_pack, "field 'iv_pack'");
    target.iv_pack = finder.castView(view, R.id.iv_pack, "field 'iv_pack'");
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'iv_scan'");
    target.iv_scan = finder.castView(view, R.id.iv_scan, "field 'iv_scan'");
    view = finder.findRequiredView(source, R.id.packMoney, "field 'packMoney'");
    target.packMoney = finder.castView(view, R.id.packMoney, "field 'packMoney'");
    view = finder.findRequiredView(source, R.id.todayCollect, "field 'todayCollect'");
    target.todayCollect = finder.castView(view, R.id.todayCollect, "field 'todayCollect'");
    view = finder.findRequiredView(source, R.id.tv_welcome, "field 'tv_welcome'");
    target.tv_welcome = finder.castView(view, R.id.tv_welcome, "field 'tv_welcome'");
    view = finder.findRequiredView(source, R.id.lv_1, "field 'lv1'");
    target.lv1 = finder.castView(view, R.id.lv_1, "field 'lv1'");
    view = finder.findRequiredView(source, R.id.lv_2, "field 'lv2'");
    target.lv2 = finder.castView(view, R.id.lv_2, "field 'lv2'");
    view = finder.findRequiredView(source, R.id.lv_3, "field 'lv3'");
    target.lv3 = finder.castView(view, R.id.lv_3, "field 'lv3'");
    view = finder.findRequiredView(source, R.id.lv_4, "field 'lv4'");
    target.lv4 = finder.castView(view, R.id.lv_4, "field 'lv4'");
    view = finder.findRequiredView(source, R.id.lv_5, "field 'lv5'");
    target.lv5 = finder.castView(view, R.id.lv_5, "field 'lv5'");
    view = finder.findRequiredView(source, R.id.rv_1, "field 'rv1'");
    target.rv1 = finder.castView(view, R.id.rv_1, "field 'rv1'");
    view = finder.findRequiredView(source, R.id.rv_2, "field 'rv2'");
    target.rv2 = finder.castView(view, R.id.rv_2, "field 'rv2'");
    view = finder.findRequiredView(source, R.id.rv_3, "field 'rv3'");
    target.rv3 = finder.castView(view, R.id.rv_3, "field 'rv3'");
    view = finder.findRequiredView(source, R.id.rv_4, "field 'rv4'");
    target.rv4 = finder.castView(view, R.id.rv_4, "field 'rv4'");
  }

  @Override
  public void unbind(T target) {
    target.iv_store = null;
    target.iv_pack = null;
    target.iv_scan = null;
    target.packMoney = null;
    target.todayCollect = null;
    target.tv_welcome = null;
    target.lv1 = null;
    target.lv2 = null;
    target.lv3 = null;
    target.lv4 = null;
    target.lv5 = null;
    target.rv1 = null;
    target.rv2 = null;
    target.rv3 = null;
    target.rv4 = null;
  }
}

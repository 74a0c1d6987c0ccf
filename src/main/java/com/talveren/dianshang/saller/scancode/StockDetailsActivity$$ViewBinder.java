/*
 * Connects the five view fields of StockDetailsActivity to its layout by resource id and clears
 * them again. bind looks up each id with findRequiredView and casts the view to the field type,
 * failing with the quoted field name when a view is missing. unbind nulls the same five fields.
 */
package com.talveren.dianshang.saller.scancode;

import android.view.View;

import butterknife.ButterKnife;

import com.talveren.dianshang.saller.R;

public class StockDetailsActivity$$ViewBinder<T extends StockDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_warehouse, "field 'rv_warehouse'");
        target.rv_warehouse = finder.castView(view, R.id.rv_warehouse, "field 'rv_warehouse'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.tv_stock_name, "field 'tv_stock_name'");
        target.tv_stock_name = finder.castView(view, R.id.tv_stock_name, "field 'tv_stock_name'");
        view = finder.findRequiredView(source, R.id.tv_bar_code, "field 'tv_bar_code'");
        target.tv_bar_code = finder.castView(view, R.id.tv_bar_code, "field 'tv_bar_code'");
        view = finder.findRequiredView(source, R.id.tv_item_code, "field 'tv_item_code'");
        target.tv_item_code = finder.castView(view, R.id.tv_item_code, "field 'tv_item_code'");
      }

  /**
   * Must cover the same fields that bind assigns, so the activity keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.rv_warehouse = null;
    target.iv_back = null;
    target.tv_stock_name = null;
    target.tv_bar_code = null;
    target.tv_item_code = null;
  }
}

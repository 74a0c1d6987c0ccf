/*
 * Wires the twelve view fields of StockDetailLogActivity to the views of its layout and releases
 * them again. ButterKnife calls bind with a finder and a source to search. Each field is found by
 * its resource id, cast to the field's declared type and stored on the target. unbind sets the
 * same twelve fields back to null, so both methods must list the same fields.
 */
package com.talveren.dianshang.saller.scancode;

import android.view.View;

import butterknife.ButterKnife;

import com.talveren.dianshang.saller.R;

public class StockDetailLogActivity$$ViewBinder<T extends StockDetailLogActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView. If the layout lacks one of these ids, binding fails with
     * an error naming the field from the quoted description string, and no later fields are bound.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The list comes first, and castView assigns it to the field as a RefreshListView, its
        // declared type.
        view = finder.findRequiredView(source, R.id.lv_log_data, "field 'lv_log_data'");
        target.lv_log_data = finder.castView(view, R.id.lv_log_data, "field 'lv_log_data'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.tv_stock_name, "field 'tv_stock_name'");
        target.tv_stock_name = finder.castView(view, R.id.tv_stock_name, "field 'tv_stock_name'");
        view = finder.findRequiredView(source, R.id.tv_bar_code, "field 'tv_bar_code'");
        target.tv_bar_code = finder.castView(view, R.id.tv_bar_code, "field 'tv_bar_code'");
        view = finder.findRequiredView(source, R.id.tv_item_code, "field 'tv_item_code'");
        target.tv_item_code = finder.castView(view, R.id.tv_item_code, "field 'tv_item_code'");
        view = finder.findRequiredView(source, R.id.tv_info1, "field 'tv_info1'");
        target.tv_info1 = finder.castView(view, R.id.tv_info1, "field 'tv_info1'");
        view = finder.findRequiredView(source, R.id.tv_info2, "field 'tv_info2'");
        target.tv_info2 = finder.castView(view, R.id.tv_info2, "field 'tv_info2'");
        view = finder.findRequiredView(source, R.id.tv_info3, "field 'tv_info3'");
        target.tv_info3 = finder.castView(view, R.id.tv_info3, "field 'tv_info3'");
        view = finder.findRequiredView(source, R.id.tv_data_tip1, "field 'tv_data_tip1'");
        target.tv_data_tip1 = finder.castView(view, R.id.tv_data_tip1, "field 'tv_data_tip1'");
        view = finder.findRequiredView(source, R.id.tv_data_tip2, "field 'tv_data_tip2'");
        target.tv_data_tip2 = finder.castView(view, R.id.tv_data_tip2, "field 'tv_data_tip2'");
        view = finder.findRequiredView(source, R.id.tv_data_tip3, "field 'tv_data_tip3'");
        target.tv_data_tip3 = finder.castView(view, R.id.tv_data_tip3, "field 'tv_data_tip3'");
        view = finder.findRequiredView(source, R.id.tv_data_tip4, "field 'tv_data_tip4'");
        target.tv_data_tip4 = finder.castView(view, R.id.tv_data_tip4, "field 'tv_data_tip4'");
      }

  /**
   * Clearing every reference means the activity holds none of its views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.lv_log_data = null;
    target.iv_back = null;
    target.tv_stock_name = null;
    target.tv_bar_code = null;
    target.tv_item_code = null;
    target.tv_info1 = null;
    target.tv_info2 = null;
    target.tv_info3 = null;
    target.tv_data_tip1 = null;
    target.tv_data_tip2 = null;
    target.tv_data_tip3 = null;
    target.tv_data_tip4 = null;
  }
}

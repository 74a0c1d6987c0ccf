/*
 * Wires StockCheckActivity's view fields to the views in its layout, and clears them again. bind
 * looks up each id in source, fails if a required view is absent, casts the view to the field's
 * type and stores it on the target. unbind sets the same eleven fields back to null. The ids and
 * types here must stay in step with the @Bind fields in the activity and with the layout.
 */
package com.talveren.dianshang.saller.scancode;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talveren.dianshang.saller.R;

public class StockCheckActivity$$ViewBinder<T extends StockCheckActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One scratch variable is reused for every lookup. Each description string is only used in
		// the error message when a lookup or cast fails, so it should name the field it belongs
		// to.
		View view;
		view = finder.findRequiredView(source, R.id.rl_screen, "field 'rl_screen'");
		target.rl_screen = (RelativeLayout) finder.castView(view, R.id.rl_screen, "field 'rl_screen'");
		view = finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
		target.drawerLayout = (DrawerLayout) finder.castView(view, R.id.drawerLayout, "field 'drawerLayout'");
		view = finder.findRequiredView(source, R.id.keyword_search, "field 'keyword_search'");
		target.keyword_search = (EditText) finder.castView(view, R.id.keyword_search, "field 'keyword_search'");
		view = finder.findRequiredView(source, R.id.tv_screen, "field 'tv_screen'");
		target.tv_screen = (TextView) finder.castView(view, R.id.tv_screen, "field 'tv_screen'");
		view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
		target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
		view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipe_layout'");
		target.swipe_layout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_layout, "field 'swipe_layout'");
		view = finder.findRequiredView(source, R.id.rv_stock_list, "field 'rv_stock_list'");
		target.rv_stock_list = (RecyclerView) finder.castView(view, R.id.rv_stock_list, "field 'rv_stock_list'");
		view = finder.findRequiredView(source, R.id.et_bar_code, "field 'et_bar_code'");
		target.et_bar_code = (EditText) finder.castView(view, R.id.et_bar_code, "field 'et_bar_code'");
		view = finder.findRequiredView(source, R.id.et_stock_item_code, "field 'et_stock_item_code'");
		// et_stock_item_code is cast to TextView rather than EditText, so the layout view only
		// needs to be a TextView; the activity reads and clears it through that type.
		target.et_stock_item_code = (TextView) finder.castView(view, R.id.et_stock_item_code, "field 'et_stock_item_code'");
		view = finder.findRequiredView(source, R.id.reset, "field 'reset'");
		target.reset = (Button) finder.castView(view, R.id.reset, "field 'reset'");
		view = finder.findRequiredView(source, R.id.confirm, "field 'confirm'");
		target.confirm = (Button) finder.castView(view, R.id.confirm, "field 'confirm'");
	}

	@Override
	public void unbind(T target) {
		// Nulling every field drops the activity's references to its view hierarchy, so any code
		// that touches these fields after unbind will meet null.
		target.rl_screen = null;
		target.drawerLayout = null;
		target.keyword_search = null;
		target.tv_screen = null;
		target.iv_back = null;
		target.swipe_layout = null;
		target.rv_stock_list = null;
		target.et_bar_code = null;
		target.et_stock_item_code = null;
		target.reset = null;
		target.confirm = null;
	}
}

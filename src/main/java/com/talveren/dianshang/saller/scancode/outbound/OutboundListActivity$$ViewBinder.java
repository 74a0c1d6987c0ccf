/*
 * Connects OutboundListActivity's layout views to its public fields through ButterKnife. bind
 * looks up each id in the given source, casts the view and stores it in the matching field, and
 * unbind sets those same fields back to null. bind needs the layout to be in place first, because
 * every lookup is a required one.
 */
package com.talveren.dianshang.saller.scancode.outbound;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talveren.dianshang.saller.R;

/**
 * Bounding T by OutboundListActivity lets this class write the activity's view fields directly, so
 * those fields have to be visible from this class.
 */
public class OutboundListActivity$$ViewBinder<T extends OutboundListActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One View variable is reused for every lookup. Each pair of lines finds the view by id
		// and then casts it to the field's type, passing the field's description so that a missing
		// or wrongly typed view is reported by name.
		View view;
		view = finder.findRequiredView(source, R.id.rl_screen, "field 'rl_screen'");
		target.rl_screen = (RelativeLayout) finder.castView(view, R.id.rl_screen, "field 'rl_screen'");
		view = finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
		target.drawerLayout = (DrawerLayout) finder.castView(view, R.id.drawerLayout, "field 'drawerLayout'");
		view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
		target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
		view = finder.findRequiredView(source, R.id.keyword_search, "field 'keyword_search'");
		target.keyword_search = (EditText) finder.castView(view, R.id.keyword_search, "field 'keyword_search'");
		view = finder.findRequiredView(source, R.id.tv_screen, "field 'tv_screen'");
		target.tv_screen = (TextView) finder.castView(view, R.id.tv_screen, "field 'tv_screen'");
		view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
		target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
		view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipe_layout'");
		target.swipe_layout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_layout, "field 'swipe_layout'");
		// The activity later gives this view a layout manager and an adapter. If another widget
		// type sat under this id, it would fail here at castView instead.
		view = finder.findRequiredView(source, R.id.rv_outbound_list, "field 'rv_outbound_list'");
		target.rv_outbound_list = (RecyclerView) finder.castView(view, R.id.rv_outbound_list, "field 'rv_outbound_list'");
		view = finder.findRequiredView(source, R.id.create_start_date, "field 'create_start_date'");
		target.create_start_date = (TextView) finder.castView(view, R.id.create_start_date, "field 'create_start_date'");
		view = finder.findRequiredView(source, R.id.create_end_date, "field 'create_end_date'");
		target.create_end_date = (TextView) finder.castView(view, R.id.create_end_date, "field 'create_end_date'");
		view = finder.findRequiredView(source, R.id.outbound_start_date, "field 'outbound_start_date'");
		target.outbound_start_date = (TextView) finder.castView(view, R.id.outbound_start_date, "field 'outbound_start_date'");
		view = finder.findRequiredView(source, R.id.outbound_end_date, "field 'outbound_end_date'");
		target.outbound_end_date = (TextView) finder.castView(view, R.id.outbound_end_date, "field 'outbound_end_date'");
		view = finder.findRequiredView(source, R.id.reset, "field 'reset'");
		target.reset = (Button) finder.castView(view, R.id.reset, "field 'reset'");
		view = finder.findRequiredView(source, R.id.confirm, "field 'confirm'");
		target.confirm = (Button) finder.castView(view, R.id.confirm, "field 'confirm'");
		view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
		target.tv_state = (TextView) finder.castView(view, R.id.tv_state, "field 'tv_state'");
	}

	@Override
	public void unbind(T target) {
		// Clears the fifteen fields that bind sets, in the same order, so the target keeps no
		// reference to views from the old layout.
		target.rl_screen = null;
		target.drawerLayout = null;
		target.scrollView = null;
		target.keyword_search = null;
		target.tv_screen = null;
		target.iv_back = null;
		target.swipe_layout = null;
		target.rv_outbound_list = null;
		target.create_start_date = null;
		target.create_end_date = null;
		target.outbound_start_date = null;
		target.outbound_end_date = null;
		target.reset = null;
		target.confirm = null;
		target.tv_state = null;
	}
}

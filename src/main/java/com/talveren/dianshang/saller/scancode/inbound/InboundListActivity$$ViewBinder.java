/*
 * Connects the fifteen @Bind fields of InboundListActivity to views found through the ButterKnife
 * finder, and later detaches them. bind looks up each view by its R.id, casts it to the field's
 * declared type and stores it on the target; unbind sets the same fifteen fields back to null. The
 * activity calls ButterKnife.bind in onCreate, so the fields can be used only after that call.
 */
package com.talveren.dianshang.saller.scancode.inbound;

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

public class InboundListActivity$$ViewBinder<T extends InboundListActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field is looked up in two steps. findRequiredView fails with an error naming the field
     * when the id is absent from the source. castView then converts the found View to the type the
     * field expects, so a view of another class fails here rather than at first use. The
     * description strings serve only those error messages.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_screen, "field 'rl_screen'");
        target.rl_screen = finder.castView(view, R.id.rl_screen, "field 'rl_screen'");
        view = finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
        target.drawerLayout = finder.castView(view, R.id.drawerLayout, "field 'drawerLayout'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.keyword_search, "field 'keyword_search'");
        target.keyword_search = finder.castView(view, R.id.keyword_search, "field 'keyword_search'");
        view = finder.findRequiredView(source, R.id.tv_screen, "field 'tv_screen'");
        target.tv_screen = finder.castView(view, R.id.tv_screen, "field 'tv_screen'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipe_layout'");
        target.swipe_layout = finder.castView(view, R.id.swipe_layout, "field 'swipe_layout'");
        view = finder.findRequiredView(source, R.id.rv_inbound_list, "field 'rv_inbound_list'");
        target.rv_inbound_list = finder.castView(view, R.id.rv_inbound_list, "field 'rv_inbound_list'");
        view = finder.findRequiredView(source, R.id.create_start_date, "field 'create_start_date'");
        target.create_start_date = finder.castView(view, R.id.create_start_date, "field 'create_start_date'");
        view = finder.findRequiredView(source, R.id.create_end_date, "field 'create_end_date'");
        target.create_end_date = finder.castView(view, R.id.create_end_date, "field 'create_end_date'");
        view = finder.findRequiredView(source, R.id.inbound_start_date, "field 'inbound_start_date'");
        target.inbound_start_date = finder.castView(view, R.id.inbound_start_date, "field 'inbound_start_date'");
        view = finder.findRequiredView(source, R.id.inbound_end_date, "field 'inbound_end_date'");
        target.inbound_end_date = finder.castView(view, R.id.inbound_end_date, "field 'inbound_end_date'");
        view = finder.findRequiredView(source, R.id.reset, "field 'reset'");
        target.reset = finder.castView(view, R.id.reset, "field 'reset'");
        view = finder.findRequiredView(source, R.id.confirm, "field 'confirm'");
        target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
        target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
    }

    /**
     * Clears every field that bind set, the same fifteen, so the target keeps no view references
     * afterwards; any use of these fields before another bind sees null.
     */
    @Override
    public void unbind(T target) {
        target.rl_screen = null;
        target.drawerLayout = null;
        target.scrollView = null;
        target.keyword_search = null;
        target.tv_screen = null;
        target.iv_back = null;
        target.swipe_layout = null;
        target.rv_inbound_list = null;
        target.create_start_date = null;
        target.create_end_date = null;
        target.inbound_start_date = null;
        target.inbound_end_date = null;
        target.reset = null;
        target.confirm = null;
        target.tv_state = null;
    }
}

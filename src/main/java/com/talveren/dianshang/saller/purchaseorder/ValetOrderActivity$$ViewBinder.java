/*
 * Connects views in the order screen's layout to the activity's public fields, and sends clicks to
 * its one onClick handler. bind looks up each required view by id from the source and casts it
 * into the matching field. For five clickable ids, bind attaches a debouncing listener that calls
 * target.onClick(v). Three of those ids (llyout, back, my_layout) get only a listener and no
 * field. unbind nulls the fourteen fields that bind filled. bind must run before any code reads
 * the fields, and a layout missing one of these ids makes findRequiredView fail instead of leaving
 * a field null.
 */
package com.talveren.dianshang.saller.purchaseorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talveren.dianshang.saller.R;

public class ValetOrderActivity$$ViewBinder<T extends ValetOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. Each castView converts it to the type
        // of the field being assigned, so a layout view of another class fails at that step.
        View view;
        view = finder.findRequiredView(source, R.id.text_name, "field 'text_name'");
        target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
        view = finder.findRequiredView(source, R.id.text_addres, "field 'text_addres'");
        target.text_addres = finder.castView(view, R.id.text_addres, "field 'text_addres'");
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.total, "field 'total'");
        target.total = finder.castView(view, R.id.total, "field 'total'");
        // The description names both the field and onClick, so a failed lookup reports both uses
        // of this view.
        view = finder.findRequiredView(source, R.id.sumit, "field 'sumit' and method 'onClick'");
        target.sumit = finder.castView(view, R.id.sumit, "field 'sumit'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.add_distribution, "field 'add_distribution' and method 'onClick'");
        target.add_distribution = finder.castView(view, R.id.add_distribution, "field 'add_distribution'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
        target.lv = finder.castView(view, R.id.lv, "field 'lv'");
        view = finder.findRequiredView(source, R.id.retry_layout, "field 'retry_layout'");
        target.retry_layout = finder.castView(view, R.id.retry_layout, "field 'retry_layout'");
        view = finder.findRequiredView(source, R.id.view_stub, "field 'view_stub'");
        target.view_stub = finder.castView(view, R.id.view_stub, "field 'view_stub'");
        view = finder.findRequiredView(source, R.id.text_tips, "field 'text_tips'");
        target.text_tips = finder.castView(view, R.id.text_tips, "field 'text_tips'");
        view = finder.findRequiredView(source, R.id.rg_delivery, "field 'rg_delivery'");
        target.rg_delivery = finder.castView(view, R.id.rg_delivery, "field 'rg_delivery'");
        view = finder.findRequiredView(source, R.id.rb_delivery_1, "field 'rb_delivery_1'");
        target.rb_delivery_1 = finder.castView(view, R.id.rb_delivery_1, "field 'rb_delivery_1'");
        view = finder.findRequiredView(source, R.id.rb_delivery_2, "field 'rb_delivery_2'");
        target.rb_delivery_2 = finder.castView(view, R.id.rb_delivery_2, "field 'rb_delivery_2'");
        view = finder.findRequiredView(source, R.id.rb_delivery_3, "field 'rb_delivery_3'");
        target.rb_delivery_3 = finder.castView(view, R.id.rb_delivery_3, "field 'rb_delivery_3'");
        ((View) finder.findRequiredView(source, R.id.llyout, "method 'onClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // llyout, back and my_layout have no field in the activity, so only a listener is
                // attached and unbind has nothing to clear for them.
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.back, "method 'onClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.my_layout, "method 'onClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here. The listeners attached in bind are not
        // removed from the views.
        target.text_name = null;
        target.text_addres = null;
        target.price = null;
        target.total = null;
        target.sumit = null;
        target.add_distribution = null;
        target.lv = null;
        target.retry_layout = null;
        target.view_stub = null;
        target.text_tips = null;
        target.rg_delivery = null;
        target.rb_delivery_1 = null;
        target.rb_delivery_2 = null;
        target.rb_delivery_3 = null;
    }
}

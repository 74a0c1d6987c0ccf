/*
 * Wires the two header buttons of ShopCategoryActivity to their handlers: bind finds the back and
 * add views in the source and gives each a debounced click listener that calls onBack or onAdd on
 * the target.
 */
package com.talveren.dianshang.saller.product;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talveren.dianshang.saller.R;

public class ShopCategoryActivity$$ViewBinder<T extends com.talveren.dianshang.saller.product.ShopCategoryActivity>implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "method \'onBack\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_add, "method \'onAdd\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAdd();
            }
        });
    }

    /**
     * Nothing needs releasing here, because bind stores no view references in fields of the
     * target.
     */
    @Override
    public void unbind(T target) {
    }
}

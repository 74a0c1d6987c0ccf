/*
 * Binds CreatePageActivity's form views to its fields and connects seven of them to click handlers
 * on the activity. bind looks up each view by id in the given source through the Finder, casts it
 * to the field's type and stores it on the target. The views whose description also names a method
 * get a debouncing click listener that calls that method. unbind sets each of those fields back to
 * null, so it belongs after the activity has stopped using the views. The quoted descriptions name
 * the field, and the method where there is one, so a failed lookup or cast reports which binding
 * went wrong.
 */
package com.talveren.dianshang.saller.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talveren.dianshang.saller.R;

/**
 * The type parameter lets one binder serve CreatePageActivity and its subclasses, because it only
 * needs the fields and handlers declared there.
 */
public class CreatePageActivity$$ViewBinder<T extends CreatePageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup. Each view is needed only until it is cast, stored
        // and, for clickable ones, given its listener.
        View view;
        // findRequiredView fails with an error naming the field when the id is not in the source.
        // Every id here must therefore exist in the layout, because none of these bindings is
        // optional.
        view = (View) finder.findRequiredView(source, R.id.platform_category_select, "field 'platform_category_select'");
        // castView casts to the declared type of the field. A view of another class in the layout
        // fails here, at bind time, and not later inside the activity.
        target.platform_category_select = finder.castView(view, R.id.platform_category_select, "field 'platform_category_select'");
        view = (View) finder.findRequiredView(source, R.id.platform_category_str, "field 'platform_category_str'");
        target.platform_category_str = finder.castView(view, R.id.platform_category_str, "field 'platform_category_str'");
        view = (View) finder.findRequiredView(source, R.id.advertisement, "field 'advertisement'");
        target.advertisement = finder.castView(view, R.id.advertisement, "field 'advertisement'");
        view = (View) finder.findRequiredView(source, R.id.isnew_switch, "field 'isnew_switch'");
        target.isnew_switch = finder.castView(view, R.id.isnew_switch, "field 'isnew_switch'");
        view = (View) finder.findRequiredView(source, R.id.newpro_sort_value, "field 'newpro_sort_value'");
        target.newpro_sort_value = finder.castView(view, R.id.newpro_sort_value, "field 'newpro_sort_value'");
        view = (View) finder.findRequiredView(source, R.id.sale_price, "field 'sale_price'");
        target.sale_price = finder.castView(view, R.id.sale_price, "field 'sale_price'");
        view = (View) finder.findRequiredView(source, R.id.market_direct_price, "field 'market_direct_price'");
        target.market_direct_price = finder.castView(view, R.id.market_direct_price, "field 'market_direct_price'");
        view = (View) finder.findRequiredView(source, R.id.price_describe, "field 'price_describe'");
        target.price_describe = finder.castView(view, R.id.price_describe, "field 'price_describe'");
        view = (View) finder.findRequiredView(source, R.id.cost_price, "field 'cost_price'");
        target.cost_price = finder.castView(view, R.id.cost_price, "field 'cost_price'");
        view = (View) finder.findRequiredView(source, R.id.origin_place, "field 'origin_place'");
        target.origin_place = finder.castView(view, R.id.origin_place, "field 'origin_place'");
        view = (View) finder.findRequiredView(source, R.id.rough_weight, "field 'rough_weight'");
        target.rough_weight = finder.castView(view, R.id.rough_weight, "field 'rough_weight'");
        view = (View) finder.findRequiredView(source, R.id.rough_weight_unit, "field 'rough_weight_unit'");
        target.rough_weight_unit = finder.castView(view, R.id.rough_weight_unit, "field 'rough_weight_unit'");
        view = (View) finder.findRequiredView(source, R.id.volume, "field 'volume'");
        target.volume = finder.castView(view, R.id.volume, "field 'volume'");
        view = (View) finder.findRequiredView(source, R.id.otherinfo, "field 'otherinfo'");
        target.otherinfo = finder.castView(view, R.id.otherinfo, "field 'otherinfo'");
        view = (View) finder.findRequiredView(source, R.id.stocks, "field 'stocks'");
        target.stocks = finder.castView(view, R.id.stocks, "field 'stocks'");
        view = (View) finder.findRequiredView(source, R.id.check_group, "field 'check_group'");
        target.check_group = finder.castView(view, R.id.check_group, "field 'check_group'");
        view = (View) finder.findRequiredView(source, R.id.attrList, "field 'attrList'");
        target.attrList = finder.castView(view, R.id.attrList, "field 'attrList'");
        view = (View) finder.findRequiredView(source, R.id.new_sort, "field 'new_sort'");
        target.new_sort = finder.castView(view, R.id.new_sort, "field 'new_sort'");
        // For click targets the description names both the field and the handler, so a missing
        // view reports both.
        view = (View) finder.findRequiredView(source, R.id.cate_first, "field 'cate_first' and method 'cateFirstClick'");
        target.cate_first = finder.castView(view, R.id.cate_first, "field 'cate_first'");
        // ButterKnife's DebouncingOnClickListener drops clicks on any bound view until the main
        // thread runs the re-enable it posts after a click. A quick double tap therefore calls
        // cateFirstClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target is captured as final, so the listener always calls the activity instance
                // it was bound to.
                target.cateFirstClick();
            }
        });
        // The same pattern repeats for the other category and class selectors, and each listener
        // calls its own handler.
        view = (View) finder.findRequiredView(source, R.id.cate_second, "field 'cate_second' and method 'cateSecondClick'");
        target.cate_second = finder.castView(view, R.id.cate_second, "field 'cate_second'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.cateSecondClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.cate_third, "field 'cate_third' and method 'cateThirdClick'");
        target.cate_third = finder.castView(view, R.id.cate_third, "field 'cate_third'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.cateThirdClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.first_class, "field 'first_class' and method 'firstClassClick'");
        target.first_class = finder.castView(view, R.id.first_class, "field 'first_class'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.firstClassClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.second_class, "field 'second_class' and method 'secondClassClick'");
        target.second_class = finder.castView(view, R.id.second_class, "field 'second_class'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.secondClassClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.template_txt, "field 'template_txt' and method 'templateTxtClick'");
        target.template_txt = finder.castView(view, R.id.template_txt, "field 'template_txt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.templateTxtClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.allcatename, "field 'allcatename'");
        target.allcatename = finder.castView(view, R.id.allcatename, "field 'allcatename'");
        view = (View) finder.findRequiredView(source, R.id.product_name, "field 'product_name'");
        target.product_name = finder.castView(view, R.id.product_name, "field 'product_name'");
        view = (View) finder.findRequiredView(source, R.id.product_type, "field 'product_type'");
        target.product_type = finder.castView(view, R.id.product_type, "field 'product_type'");
        // grand_txt is the last clickable binding; the fields after it are only looked up and
        // stored.
        view = (View) finder.findRequiredView(source, R.id.grand_txt, "field 'grand_txt' and method 'grandTxtClick'");
        target.grand_txt = finder.castView(view, R.id.grand_txt, "field 'grand_txt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.grandTxtClick();
            }
        });
        // Final lookup. The first id that is missing stops bind, so fields bound before it stay
        // set and the ones after it stay null.
        view = (View) finder.findRequiredView(source, R.id.iv_commodity_picture_v, "field 'iv_commodity_picture_v'");
        target.iv_commodity_picture_v = finder.castView(view, R.id.iv_commodity_picture_v, "field 'iv_commodity_picture_v'");
    }

    @Override
    public void unbind(T target) {
        target.platform_category_select = null;
        target.platform_category_str = null;
        target.advertisement = null;
        target.isnew_switch = null;
        target.newpro_sort_value = null;
        target.sale_price = null;
        target.market_direct_price = null;
        target.price_describe = null;
        target.cost_price = null;
        target.origin_place = null;
        target.rough_weight = null;
        target.rough_weight_unit = null;
        target.volume = null;
        target.otherinfo = null;
        target.stocks = null;
        target.check_group = null;
        target.attrList = null;
        target.new_sort = null;
        target.cate_first = null;
        target.cate_second = null;
        target.cate_third = null;
        target.first_class = null;
        target.second_class = null;
        target.template_txt = null;
        target.allcatename = null;
        target.product_name = null;
        target.product_type = null;
        target.grand_txt = null;
        target.iv_commodity_picture_v = null;
    }
}

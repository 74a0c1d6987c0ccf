/*
 * Binds the activity's view fields to the views of its inflated layout, and clears them again.
 * ButterKnife finds this class by the "$$ViewBinder" suffix on the target class name and calls
 * bind once the content view exists. bind looks up each id with findRequiredView, casts the result
 * to the field's type with castView, and writes it straight into the target. unbind nulls the same
 * fields, so the activity stops holding views after teardown.
 */
package com.talveren.dianshang.saller.scancode.inbound;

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
 * The bound type T is ScanInboundActivity or a subclass. The binder writes the target's fields
 * directly, so every field named here must stay non-private on the activity and keep its exact
 * name and type.
 */
public class ScanInboundActivity$$ViewBinder<T extends ScanInboundActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup runs against the view hierarchy set by setContentView, so ButterKnife.bind must
     * come after it. The quoted "field '...'" text is only the label ButterKnife puts in its error
     * when an id is absent from the layout or the view has the wrong type. Binding stops at the
     * first such failure.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every statement follows this pattern: findRequiredView returns a non-null View for the
        // id, and castView narrows it to the declared widget class. Changing a view's class in the
        // layout means changing the cast and the activity field together.
        target.iv_back = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'"),
                R.id.iv_back, "field 'iv_back'");

        // The field name and the layout id differ here: the field is search but the id is
        // R.id.searchText. Renaming either side needs the matching change in the activity's @Bind
        // annotation.
        target.search = (EditText) finder.castView(
                (View) finder.findRequiredView(source, R.id.searchText, "field 'search'"),
                R.id.searchText, "field 'search'");

        target.inboundOrder = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.inbound_order, "field 'inboundOrder'"),
                R.id.inbound_order, "field 'inboundOrder'");

        target.inboundList = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.inbound_list, "field 'inboundList'"),
                R.id.inbound_list, "field 'inboundList'");

        // The two RecyclerViews, inbound_lv and product_lv, hold the two row lists the activity
        // fills. Their layout managers and adapters are set later in the activity, not here.
        target.inboundListView = (RecyclerView) finder.castView(
                (View) finder.findRequiredView(source, R.id.inbound_lv, "field 'inboundListView'"),
                R.id.inbound_lv, "field 'inboundListView'");

        target.emptyImage = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.empty_image, "field 'emptyImage'"),
                R.id.empty_image, "field 'emptyImage'");

        target.ensureInbound = (Button) finder.castView(
                (View) finder.findRequiredView(source, R.id.ensure_inbound, "field 'ensureInbound'"),
                R.id.ensure_inbound, "field 'ensureInbound'");

        target.proListHead = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.pro_list_head, "field 'proListHead'"),
                R.id.pro_list_head, "field 'proListHead'");

        target.spreadProlist = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.spread_prolist, "field 'spreadProlist'"),
                R.id.spread_prolist, "field 'spreadProlist'");

        target.productInfo = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.product_info, "field 'productInfo'"),
                R.id.product_info, "field 'productInfo'");

        // proGroup1 and proGroup2 are two sibling groups the activity toggles so that at most one
        // shows at a time inside product_info.
        target.proGroup1 = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.pro_group1, "field 'proGroup1'"),
                R.id.pro_group1, "field 'proGroup1'");

        target.proGroup2 = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.pro_group2, "field 'proGroup2'"),
                R.id.pro_group2, "field 'proGroup2'");

        target.productListView = (RecyclerView) finder.castView(
                (View) finder.findRequiredView(source, R.id.product_lv, "field 'productListView'"),
                R.id.product_lv, "field 'productListView'");

        target.chooseAll = (Button) finder.castView(
                (View) finder.findRequiredView(source, R.id.choose_all, "field 'chooseAll'"),
                R.id.choose_all, "field 'chooseAll'");

        target.deliveryInfoHead = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.delivery_info_head, "field 'deliveryInfoHead'"),
                R.id.delivery_info_head, "field 'deliveryInfoHead'");

        target.deliveryInfo = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.delivery_info, "field 'deliveryInfo'"),
                R.id.delivery_info, "field 'deliveryInfo'");

        target.spreadDeliveryInfo = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.spread_delivery_info, "field 'spreadDeliveryInfo'"),
                R.id.spread_delivery_info, "field 'spreadDeliveryInfo'");

        target.deliveryPerson = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.delivery_person, "field 'deliveryPerson'"),
                R.id.delivery_person, "field 'deliveryPerson'");

        target.deliveryTel = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.delivery_tel, "field 'deliveryTel'"),
                R.id.delivery_tel, "field 'deliveryTel'");

        target.busLicense = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.bus_license, "field 'busLicense'"),
                R.id.bus_license, "field 'busLicense'");

        target.inboundInfoHead = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.inbound_info_head, "field 'inboundInfoHead'"),
                R.id.inbound_info_head, "field 'inboundInfoHead'");

        target.spreadInboundInfo = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.spread_inbound_info, "field 'spreadInboundInfo'"),
                R.id.spread_inbound_info, "field 'spreadInboundInfo'");

        target.inBoundInfo = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.inbound_info, "field 'inBoundInfo'"),
                R.id.inbound_info, "field 'inBoundInfo'");

        target.inboundWarehouse = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.inbound_warehouse, "field 'inboundWarehouse'"),
                R.id.inbound_warehouse, "field 'inboundWarehouse'");

        target.createTime = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.create_time, "field 'createTime'"),
                R.id.create_time, "field 'createTime'");

        // The id for inboundTime is inbound_time2, not inbound_time. A layout that only has an
        // inbound_time view would fail this required lookup.
        target.inboundTime = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.inbound_time2, "field 'inboundTime'"),
                R.id.inbound_time2, "field 'inboundTime'");

        target.tableMaker = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.table_maker, "field 'tableMaker'"),
                R.id.table_maker, "field 'tableMaker'");

        target.inboundPerson = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.inbound_person, "field 'inboundPerson'"),
                R.id.inbound_person, "field 'inboundPerson'");

        target.notInboundNumber = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.not_inbound_number, "field 'notInboundNumber'"),
                R.id.not_inbound_number, "field 'notInboundNumber'");

        target.inboundNumber = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.inbound_number, "field 'inboundNumber'"),
                R.id.inbound_number, "field 'inboundNumber'");

        target.inboundState = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.inbound_state, "field 'inboundState'"),
                R.id.inbound_state, "field 'inboundState'");

        target.totalCount = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.total_count, "field 'totalCount'"),
                R.id.total_count, "field 'totalCount'");

        // iv_scan is bound last. The order of lookups only matters for which missing id is
        // reported first.
        target.iv_scan = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_scan, "field 'iv_scan'"),
                R.id.iv_scan, "field 'iv_scan'");
    }

    /**
     * Mirrors bind field for field, assigning null to each one so the activity no longer refers to
     * its views. After this runs, any activity code that touches these fields would dereference
     * null.
     */
    @Override
    public void unbind(T target) {
        // Each line clears one field that bind set, in the same order. A field added to bind needs
        // a matching line here.
        target.iv_back = null;
        target.search = null;
        target.inboundOrder = null;
        target.inboundList = null;
        target.inboundListView = null;
        target.emptyImage = null;
        target.ensureInbound = null;
        target.proListHead = null;
        target.spreadProlist = null;
        target.productInfo = null;
        target.proGroup1 = null;
        target.proGroup2 = null;
        target.productListView = null;
        target.chooseAll = null;
        target.deliveryInfoHead = null;
        target.deliveryInfo = null;
        target.spreadDeliveryInfo = null;
        target.deliveryPerson = null;
        target.deliveryTel = null;
        target.busLicense = null;
        target.inboundInfoHead = null;
        target.spreadInboundInfo = null;
        target.inBoundInfo = null;
        target.inboundWarehouse = null;
        target.createTime = null;
        target.inboundTime = null;
        target.tableMaker = null;
        target.inboundPerson = null;
        target.notInboundNumber = null;
        target.inboundNumber = null;
        target.inboundState = null;
        target.totalCount = null;
        target.iv_scan = null;
    }
}

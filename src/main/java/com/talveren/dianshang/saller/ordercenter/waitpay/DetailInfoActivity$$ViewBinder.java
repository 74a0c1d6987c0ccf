/*
 * Binds the views of DetailInfoActivity's layout to its public fields, and clears them again. bind
 * looks up each id in the source through the ButterKnife Finder, checks that the view has the
 * field's type, and assigns it straight into the target. unbind sets the same fields back to null.
 * Every lookup is required and fails when its id is absent, so binding must run after the layout
 * is in place; the activity calls ButterKnife.bind only after setContentView.
 */
package com.talveren.dianshang.saller.ordercenter.waitpay;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talveren.dianshang.saller.R;

/**
 * Generic over T, so a subclass of DetailInfoActivity can be bound as well. Fields are written
 * directly rather than through setters, so every bound field must stay reachable from this class.
 */
public class DetailInfoActivity$$ViewBinder<T extends DetailInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; only the cast result is stored on the target.
    View view;
    // The field-name text is used in the error when the id is missing (findRequiredView) or when
    // the view has another type (castView). A broken layout therefore names the field that failed.
    view = finder.findRequiredView(source, R.id.to_paying, "field 'to_paying'");
    target.to_paying = (TextView) finder.castView(view, R.id.to_paying, "field 'to_paying'");
    view = finder.findRequiredView(source, R.id.buyer_name, "field 'buyer_name'");
    target.buyer_name = (TextView) finder.castView(view, R.id.buyer_name, "field 'buyer_name'");
    view = finder.findRequiredView(source, R.id.buyer_tel, "field 'buyer_tel'");
    target.buyer_tel = (TextView) finder.castView(view, R.id.buyer_tel, "field 'buyer_tel'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) finder.castView(view, R.id.address, "field 'address'");
    // Here the id and the field name differ: the id invoice fills invoiceLayout. The cast is to
    // RelativeLayout, so the layout element with that id must be a RelativeLayout or a subclass of
    // it.
    view = finder.findRequiredView(source, R.id.invoice, "field 'invoiceLayout'");
    target.invoiceLayout = (RelativeLayout) finder.castView(view, R.id.invoice, "field 'invoiceLayout'");
    view = finder.findRequiredView(source, R.id.invoice_type, "field 'invoice_type'");
    target.invoice_type = (TextView) finder.castView(view, R.id.invoice_type, "field 'invoice_type'");
    view = finder.findRequiredView(source, R.id.invoice_title, "field 'invoice_title'");
    target.invoice_title = (TextView) finder.castView(view, R.id.invoice_title, "field 'invoice_title'");
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shop_name'");
    target.shop_name = (TextView) finder.castView(view, R.id.shop_name, "field 'shop_name'");
    view = finder.findRequiredView(source, R.id.paytype, "field 'paytype'");
    target.paytype = (TextView) finder.castView(view, R.id.paytype, "field 'paytype'");
    view = finder.findRequiredView(source, R.id.product_id, "field 'product_id'");
    target.product_id = (TextView) finder.castView(view, R.id.product_id, "field 'product_id'");
    view = finder.findRequiredView(source, R.id.order_type, "field 'order_type'");
    target.order_type = (TextView) finder.castView(view, R.id.order_type, "field 'order_type'");
    view = finder.findRequiredView(source, R.id.pay_method, "field 'pay_method'");
    target.pay_method = (TextView) finder.castView(view, R.id.pay_method, "field 'pay_method'");
    view = finder.findRequiredView(source, R.id.discount, "field 'discount'");
    target.discount = (TextView) finder.castView(view, R.id.discount, "field 'discount'");
    // pocket is the one ImageView in this set. The activity's setTitleLogo chooses its picture
    // from the type passed in the intent.
    view = finder.findRequiredView(source, R.id.pocket, "field 'pocket'");
    target.pocket = (ImageView) finder.castView(view, R.id.pocket, "field 'pocket'");
    view = finder.findRequiredView(source, R.id.order_number, "field 'order_number'");
    target.order_number = (TextView) finder.castView(view, R.id.order_number, "field 'order_number'");
    view = finder.findRequiredView(source, R.id.order_time, "field 'order_time'");
    target.order_time = (TextView) finder.castView(view, R.id.order_time, "field 'order_time'");
    view = finder.findRequiredView(source, R.id.carriage_charge, "field 'carriage_charge'");
    target.carriage_charge = (TextView) finder.castView(view, R.id.carriage_charge, "field 'carriage_charge'");
    view = finder.findRequiredView(source, R.id.tv_delivery_type, "field 'tv_delivery_type'");
    target.tv_delivery_type = (TextView) finder.castView(view, R.id.tv_delivery_type, "field 'tv_delivery_type'");
    view = finder.findRequiredView(source, R.id.preferential_amount, "field 'preferential_amount'");
    target.preferential_amount = (TextView) finder.castView(view, R.id.preferential_amount, "field 'preferential_amount'");
    view = finder.findRequiredView(source, R.id.invoice_duty, "field 'invoice_duty'");
    target.invoice_duty = (TextView) finder.castView(view, R.id.invoice_duty, "field 'invoice_duty'");
    view = finder.findRequiredView(source, R.id.invoice_addres, "field 'invoice_addres'");
    target.invoice_addres = (TextView) finder.castView(view, R.id.invoice_addres, "field 'invoice_addres'");
    view = finder.findRequiredView(source, R.id.invoice_phone, "field 'invoice_phone'");
    target.invoice_phone = (TextView) finder.castView(view, R.id.invoice_phone, "field 'invoice_phone'");
    view = finder.findRequiredView(source, R.id.invoice_bank, "field 'invoice_bank'");
    target.invoice_bank = (TextView) finder.castView(view, R.id.invoice_bank, "field 'invoice_bank'");
    view = finder.findRequiredView(source, R.id.invoice_account, "field 'invoice_account'");
    target.invoice_account = (TextView) finder.castView(view, R.id.invoice_account, "field 'invoice_account'");
    view = finder.findRequiredView(source, R.id.invoice_add_phone, "field 'invoice_add_phone'");
    target.invoice_add_phone = (TextView) finder.castView(view, R.id.invoice_add_phone, "field 'invoice_add_phone'");
    view = finder.findRequiredView(source, R.id.invoice_add_email, "field 'invoice_add_email'");
    target.invoice_add_email = (TextView) finder.castView(view, R.id.invoice_add_email, "field 'invoice_add_email'");
    view = finder.findRequiredView(source, R.id.invoice_open_state, "field 'invoice_open_state'");
    target.invoice_open_state = (TextView) finder.castView(view, R.id.invoice_open_state, "field 'invoice_open_state'");
  }

  /**
   * Undoes bind for the same target. After this, a handler that touches any of these fields gets
   * null.
   */
  @Override
  public void unbind(T target) {
    // This list must stay in step with bind. A field that is bound above but never cleared here
    // keeps a reference to its old view after unbind.
    target.to_paying = null;
    target.buyer_name = null;
    target.buyer_tel = null;
    target.address = null;
    target.invoiceLayout = null;
    target.invoice_type = null;
    target.invoice_title = null;
    target.shop_name = null;
    target.paytype = null;
    target.product_id = null;
    target.order_type = null;
    target.pay_method = null;
    target.discount = null;
    target.pocket = null;
    target.order_number = null;
    target.order_time = null;
    target.carriage_charge = null;
    target.tv_delivery_type = null;
    target.preferential_amount = null;
    target.invoice_duty = null;
    target.invoice_addres = null;
    target.invoice_phone = null;
    target.invoice_bank = null;
    target.invoice_account = null;
    target.invoice_add_phone = null;
    target.invoice_add_email = null;
    target.invoice_open_state = null;
  }
}

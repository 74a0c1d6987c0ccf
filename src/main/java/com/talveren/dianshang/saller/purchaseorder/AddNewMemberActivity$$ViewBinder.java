/*
 * Binds AddNewMemberActivity's views from the layout onto its public fields and sends clicks on
 * the next and back views to the activity's handler methods. bind fills the fields and sets the
 * listeners; unbind clears the fields.
 */
package com.talveren.dianshang.saller.purchaseorder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talveren.dianshang.saller.R;

public class AddNewMemberActivity$$ViewBinder<T extends AddNewMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one view found here is both cast into the field and given the click listener, so the
    // button field and its handler share a single lookup. DebouncingOnClickListener suppresses
    // repeated clicks that arrive in quick succession.
    view = finder.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'nextOnClick'");
    target.next_btn = finder.castView(view, R.id.next_btn, "field 'next_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'backFinish'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backFinish();
      }
    });
    // These three views get no listener. findRequiredView fails when the id is absent from the
    // source, so each of them must exist in the layout.
    target.et_vip_phone = finder.castView(finder.findRequiredView(source, R.id.et_vip_phone, "field 'et_vip_phone'"), R.id.et_vip_phone, "field 'et_vip_phone'");
    target.et_message_check = finder.castView(finder.findRequiredView(source, R.id.et_message_check, "field 'et_message_check'"), R.id.et_message_check, "field 'et_message_check'");
    target.ll_exist_check = finder.castView(finder.findRequiredView(source, R.id.ll_exist_check, "field 'll_exist_check'"), R.id.ll_exist_check, "field 'll_exist_check'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views.
    target.next_btn = null;
    target.iv_back = null;
    target.et_vip_phone = null;
    target.et_message_check = null;
    target.ll_exist_check = null;
  }
}

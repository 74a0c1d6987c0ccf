/*
 * Binds the activity's three public view fields for ButterKnife: bind finds each required view by
 * id in source, with the quoted field name as its label, and casts it into the target field, and
 * unbind clears the same three fields.
 */
package com.talveren.dianshang.saller.vipmanage;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.talveren.dianshang.saller.R;

public class VipManageActivity$$ViewBinder<T extends VipManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.keyword_search, "field 'search'");
    target.search = finder.castView(view, R.id.keyword_search, "field 'search'");
    view = finder.findRequiredView(source, R.id.rl_scree, "field 'rl_screen'");
    target.rl_screen = finder.castView(view, R.id.rl_scree, "field 'rl_screen'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer_layout'");
    target.drawer_layout = finder.castView(view, R.id.drawer_layout, "field 'drawer_layout'");
  }

  /**
   * Nulling the fields drops the activity's references to the bound views.
   */
  @Override public void unbind(T target) {
    target.search = null;
    target.rl_screen = null;
    target.drawer_layout = null;
  }
}

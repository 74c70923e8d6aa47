/*
 * Binds PersonalDeviceManageDetailsActivity's empty-state text, RecyclerView and
 * SmartRefreshLayout fields to views found by id. It has no click handlers, so unbind only clears
 * the three fields. Binding must run before initView, which uses all three views at once.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonalDeviceManageDetailsActivity_ViewBinding implements Unbinder {
  private PersonalDeviceManageDetailsActivity target;

  public PersonalDeviceManageDetailsActivity_ViewBinding(
      PersonalDeviceManageDetailsActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalDeviceManageDetailsActivity_ViewBinding(
      PersonalDeviceManageDetailsActivity target, View source) {
    this.target = target;

    // Each lookup fails with the field name in the message if the layout lacks the id or holds
    // another view type.
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PersonalDeviceManageDetailsActivity target = this.target;
    // Unbinding is allowed once; the target is nulled first so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

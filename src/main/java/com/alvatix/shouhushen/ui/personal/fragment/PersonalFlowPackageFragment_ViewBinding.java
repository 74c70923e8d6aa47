/*
 * Looks up the flow-package fragment's empty-state label, list and refresh layout by id in the
 * inflated view and stores them in its fields. Any missing or mistyped view throws during
 * construction, and unbind sets all three fields back to null.
 */
package com.alvatix.shouhushen.ui.personal.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonalFlowPackageFragment_ViewBinding implements Unbinder {
  private PersonalFlowPackageFragment target;

  public PersonalFlowPackageFragment_ViewBinding(PersonalFlowPackageFragment target, View source) {
    this.target = target;

    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PersonalFlowPackageFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

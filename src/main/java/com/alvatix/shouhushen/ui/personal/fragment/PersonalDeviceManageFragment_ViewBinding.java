/*
 * Looks up the device-management fragment's empty-state label, total label, list and refresh
 * layout by id in the inflated view and assigns them to the fragment's fields. Each lookup fails
 * with an exception if the view is missing or has the wrong type; unbind later sets all four
 * fields back to null.
 */
package com.alvatix.shouhushen.ui.personal.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonalDeviceManageFragment_ViewBinding implements Unbinder {
  private PersonalDeviceManageFragment target;

  public PersonalDeviceManageFragment_ViewBinding(PersonalDeviceManageFragment target, View source) {
    this.target = target;

    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PersonalDeviceManageFragment target = this.target;
    // Unbinding is allowed once; a second call finds target already null and throws instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataTv = null;
    target.totalTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

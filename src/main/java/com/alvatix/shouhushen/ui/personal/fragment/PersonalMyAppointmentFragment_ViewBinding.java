/*
 * Assigns PersonalMyAppointmentFragment's list, empty label and refresh layout from the inflated
 * view, and clears them again on unbind. No click listeners are attached, so nothing else needs
 * detaching.
 */
package com.alvatix.shouhushen.ui.personal.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonalMyAppointmentFragment_ViewBinding implements Unbinder {
  private PersonalMyAppointmentFragment target;

  public PersonalMyAppointmentFragment_ViewBinding(PersonalMyAppointmentFragment target,
      View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a missing or mistyped id throws here.
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PersonalMyAppointmentFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

/*
 * Binds the fragment's empty-state text, list and refresh layout from the given root view onto its
 * fields, and nulls them on unbind.
 */
package com.alvatix.shouhushen.ui.personal.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonalUserAppointmentFragment_ViewBinding implements Unbinder {
  private PersonalUserAppointmentFragment target;

  @UiThread
  public PersonalUserAppointmentFragment_ViewBinding(PersonalUserAppointmentFragment target,
      View source) {
    this.target = target;

    // Each lookup requires the id in the layout and the matching view type, so a layout without
    // one of these views fails at bind time.
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalUserAppointmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw rather than null the fields twice.
    this.target = null;

    target.noDataTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

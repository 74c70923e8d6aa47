/*
 * Binds the three views that PersonalCouponJuanFragment marks with @BindView to views in its
 * inflated layout, and clears them again on unbind.
 */
package com.alvatix.shouhushen.ui.personal.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonalCouponJuanFragment_ViewBinding implements Unbinder {
  private PersonalCouponJuanFragment target;

  /**
   * Each lookup throws if the id is missing or the view has another type, so the layout must
   * contain all three views.
   */
  public PersonalCouponJuanFragment_ViewBinding(PersonalCouponJuanFragment target, View source) {
    this.target = target;

    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PersonalCouponJuanFragment target = this.target;
    // A second unbind fails instead of passing silently, because the target reference is dropped
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

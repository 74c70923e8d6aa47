/*
 * Links PersonalMyDeviceActivity's @BindView fields to views found under a root view and routes
 * the after-sale button's clicks to onViewClicked; unbind reverses both. The one-argument
 * constructor uses the activity's decor view as that root.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonalMyDeviceActivity_ViewBinding implements Unbinder {
  private PersonalMyDeviceActivity target;

  private View view7f080063;

  @UiThread
  public PersonalMyDeviceActivity_ViewBinding(PersonalMyDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalMyDeviceActivity_ViewBinding(final PersonalMyDeviceActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails at bind time instead of leaving a null field.
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.after_sale_apply_btn, "field 'afterSaleApplyBtn' and method 'onViewClicked'");
    target.afterSaleApplyBtn = Utils.castView(view, R.id.after_sale_apply_btn, "field 'afterSaleApplyBtn'", Button.class);
    // Kept so that unbind can remove the click listener from this view.
    view7f080063 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so one tap cannot
    // open the after-sale screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalMyDeviceActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.afterSaleApplyBtn = null;

    view7f080063.setOnClickListener(null);
    view7f080063 = null;
  }
}

/*
 * Binds the device-select screen's empty-state text, list and refresh layout to its fields, and
 * routes confirm-button clicks to onViewClicked through a debouncing listener. unbind clears those
 * fields, detaches the listener and throws if called a second time.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@UiThread
public class PersonalDeviceSelectActivity_ViewBinding implements Unbinder {
  private PersonalDeviceSelectActivity target;

  private View confirmBtnView;

  @UiThread
  public PersonalDeviceSelectActivity_ViewBinding(PersonalDeviceSelectActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDeviceSelectActivity_ViewBinding(final PersonalDeviceSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The confirm button has no field; only its view is kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
    confirmBtnView = view;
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
    PersonalDeviceSelectActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}

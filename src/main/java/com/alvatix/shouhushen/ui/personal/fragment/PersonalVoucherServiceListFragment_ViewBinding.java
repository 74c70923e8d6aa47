/*
 * Attaches the service list fragment's empty text, recycler view and refresh layout from the given
 * root view to its fields, and detaches them on unbind.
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

public class PersonalVoucherServiceListFragment_ViewBinding implements Unbinder {
  private PersonalVoucherServiceListFragment target;

  @UiThread
  public PersonalVoucherServiceListFragment_ViewBinding(PersonalVoucherServiceListFragment target,
      View source) {
    this.target = target;

    // These lookups run once in the constructor and require each id with the stated view type, so
    // the fragment's fields are set before this constructor returns.
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalVoucherServiceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, calling unbind again throws.
    this.target = null;

    target.noDataTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

/*
 * Binds the buy-details screen's empty-state text view, list and pull-to-refresh layout to the
 * activity's fields, and clears them again in unbind. The one-argument constructor searches the
 * window's decor view, and the other searches any root it is given. findRequiredViewAsType throws
 * at once if an id is missing or has the wrong view type.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonalFlowBuyDetailsActivity_ViewBinding implements Unbinder {
  private PersonalFlowBuyDetailsActivity target;

  @UiThread
  public PersonalFlowBuyDetailsActivity_ViewBinding(PersonalFlowBuyDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalFlowBuyDetailsActivity_ViewBinding(PersonalFlowBuyDetailsActivity target,
      View source) {
    this.target = target;

    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFlowBuyDetailsActivity target = this.target;
    // A second unbind throws rather than passing silently, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

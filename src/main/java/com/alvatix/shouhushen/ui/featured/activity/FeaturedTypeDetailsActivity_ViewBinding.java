/*
 * Binds FeaturedTypeDetailsActivity to its layout. It looks up the no-data label, grid, refresh
 * layout and top bar by id, and wires the search area and back button to onViewClicked through
 * debounced listeners. unbind nulls the fields, removes both listeners and throws if called a
 * second time.
 */
package com.alvatix.shouhushen.ui.featured.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FeaturedTypeDetailsActivity_ViewBinding implements Unbinder {
  private FeaturedTypeDetailsActivity target;

  private View searchLlView;

  private View backIvView;

  @UiThread
  public FeaturedTypeDetailsActivity_ViewBinding(FeaturedTypeDetailsActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeaturedTypeDetailsActivity_ViewBinding(final FeaturedTypeDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or has another type, so all four fields are non-null
    // once the constructor returns.
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.topSearchCl = Utils.findRequiredViewAsType(source, R.id.top_search_cl, "field 'topSearchCl'", ConstraintLayout.class);
    // The search area and back button are found only to attach listeners. They are kept in fields
    // so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.search_ll, "method 'onViewClicked'");
    searchLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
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
    FeaturedTypeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.noDataTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.topSearchCl = null;

    searchLlView.setOnClickListener(null);
    searchLlView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}

/*
 * Connects FeaturedFragment's four view fields to views in the inflated layout and routes taps on
 * the search row to onViewClicked. unbind detaches all of them, and calling it a second time
 * throws.
 */
package com.alvatix.shouhushen.ui.featured.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FeaturedFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also uses it to detect a repeated unbind.
   */
  private FeaturedFragment target;

  /**
   * Kept only so unbind can remove the click listener from the search row.
   */
  private View searchLlView;

  public FeaturedFragment_ViewBinding(final FeaturedFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view is of another type.
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.topSearchCl = Utils.findRequiredViewAsType(source, R.id.top_search_cl, "field 'topSearchCl'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.search_ll, "method 'onViewClicked'");
    searchLlView = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FeaturedFragment target = this.target;
    // A second unbind fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its views without holding references to them.
    target.noDataTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.topSearchCl = null;

    searchLlView.setOnClickListener(null);
    searchLlView = null;
  }
}

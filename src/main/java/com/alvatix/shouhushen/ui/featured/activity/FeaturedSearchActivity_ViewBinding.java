/*
 * Connects FeaturedSearchActivity to its layout. It looks up each annotated view by id and stores
 * it in the activity's fields. It also attaches debounced click listeners to the search, back and
 * delete views, and all three forward to onViewClicked. Construction must happen on the UI thread
 * after the content view is set, since lookups go through the window. unbind reverses everything
 * and may run only once.
 */
package com.alvatix.shouhushen.ui.featured.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.util.FlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FeaturedSearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where a null value marks a second call.
   */
  private FeaturedSearchActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View searchTvView;

  private View backIvView;

  private View deleteDataIvView;

  @UiThread
  public FeaturedSearchActivity_ViewBinding(FeaturedSearchActivity target) {
    // Uses the activity's decor view as the root, so each id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeaturedSearchActivity_ViewBinding(final FeaturedSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or the view has another
    // type. A layout mismatch therefore fails at bind time rather than as a later null.
    target.topBgLl = Utils.findRequiredViewAsType(source, R.id.topBgLl, "field 'topBgLl'", LinearLayout.class);
    target.historyRl = Utils.findRequiredViewAsType(source, R.id.historyRl, "field 'historyRl'", ConstraintLayout.class);
    target.historyFlowLayout = Utils.findRequiredViewAsType(source, R.id.historyFlowLayout, "field 'historyFlowLayout'", FlowLayout.class);
    target.searchFindFlowLayout = Utils.findRequiredViewAsType(source, R.id.search_find_flowLayout, "field 'searchFindFlowLayout'", FlowLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
    searchTvView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on search reaches onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.deleteDataIv, "method 'onViewClicked'");
    deleteDataIvView = view;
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
    FeaturedSearchActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBgLl = null;
    target.historyRl = null;
    target.historyFlowLayout = null;
    target.searchFindFlowLayout = null;
    target.searchEt = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // the anonymous classes.
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    deleteDataIvView.setOnClickListener(null);
    deleteDataIvView = null;
  }
}

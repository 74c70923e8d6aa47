/*
 * Finds the preview activity's empty label, list and refresh layout in its window and nulls them
 * on unbind; no click listeners are wired here.
 */
package com.alvatix.shouhushen.ui.monitor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MonitorPicturePreviewActivity_ViewBinding implements Unbinder {
  private MonitorPicturePreviewActivity target;

  public MonitorPicturePreviewActivity_ViewBinding(MonitorPicturePreviewActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MonitorPicturePreviewActivity_ViewBinding(MonitorPicturePreviewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type.
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MonitorPicturePreviewActivity target = this.target;
    // Calling unbind a second time throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

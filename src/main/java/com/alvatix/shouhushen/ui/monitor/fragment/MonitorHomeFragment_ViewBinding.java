/*
 * Fills MonitorHomeFragment's view fields from a source view tree and sends clicks on the
 * my-monitor, share-monitor and add-device views to target.onViewClicked. It keeps its own
 * references to those three views so unbind can detach their listeners after nulling the
 * fragment's fields. Unbind may run only once; a second call throws because target is already
 * null.
 */
package com.alvatix.shouhushen.ui.monitor.fragment;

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

public class MonitorHomeFragment_ViewBinding implements Unbinder {
  private MonitorHomeFragment target;

  private View myMonitorView;

  private View shareMonitorView;

  private View addDeviceView;

  @UiThread
  public MonitorHomeFragment_ViewBinding(final MonitorHomeFragment target, View source) {
    this.target = target;

    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.questionTv = Utils.findRequiredViewAsType(source, R.id.question_tv, "field 'questionTv'", TextView.class);
    View view;
    // Looked up as a plain View first because this view serves both a field and the click handler;
    // castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.my_monitor_tv, "field 'myMonitorTv' and method 'onViewClicked'");
    target.myMonitorTv = Utils.castView(view, R.id.my_monitor_tv, "field 'myMonitorTv'", TextView.class);
    myMonitorView = view;
    // The debouncing listener drops a click that comes right after another one before the main
    // thread moves on, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_monitor_tv, "field 'shareMonitorTv' and method 'onViewClicked'");
    target.shareMonitorTv = Utils.castView(view, R.id.share_monitor_tv, "field 'shareMonitorTv'", TextView.class);
    shareMonitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.topInfoCl = Utils.findRequiredViewAsType(source, R.id.top_info_cl, "field 'topInfoCl'", ConstraintLayout.class);
    // The fragment has no field for add_device_ib, so only its click listener is bound here.
    view = Utils.findRequiredView(source, R.id.add_device_ib, "method 'onViewClicked'");
    addDeviceView = view;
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
    MonitorHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataTv = null;
    target.questionTv = null;
    target.myMonitorTv = null;
    target.shareMonitorTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.topInfoCl = null;

    // Removing the listeners stops these views from calling into the fragment once the bindings
    // are cleared.
    myMonitorView.setOnClickListener(null);
    myMonitorView = null;
    shareMonitorView.setOnClickListener(null);
    shareMonitorView = null;
    addDeviceView.setOnClickListener(null);
    addDeviceView = null;
  }
}

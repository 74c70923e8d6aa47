/*
 * Connects the four views of one pay-mode list row to the matching fields of the adapter's
 * ViewHolder when the row is created, and clears those fields again on unbind.
 */
package com.alvatix.shouhushen.ui.monitor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class MonitorPurchasePayModeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MonitorPurchasePayModeAdapter.ViewHolder target;

  @UiThread
  public MonitorPurchasePayModeAdapter$ViewHolder_ViewBinding(MonitorPurchasePayModeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the layout lacks the id or the view has another type, so a
    // bad row layout fails right here rather than later as a null field.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.payIv = Utils.findRequiredViewAsType(source, R.id.pay_iv, "field 'payIv'", ImageView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorPurchasePayModeAdapter.ViewHolder target = this.target;
    // Unbinding works only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so every later unbind call
    // takes the throwing branch above.
    this.target = null;

    target.nameTv = null;
    target.payIv = null;
    target.selectIv = null;
    target.lineView = null;
  }
}

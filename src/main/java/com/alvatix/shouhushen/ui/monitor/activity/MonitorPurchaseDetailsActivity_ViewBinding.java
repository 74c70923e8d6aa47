/*
 * Binds postageContentTv of MonitorPurchaseDetailsActivity to its view under the given root.
 * Binding fails right away if the layout lacks that id. unbind releases the activity and resets
 * the field.
 */
package com.alvatix.shouhushen.ui.monitor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class MonitorPurchaseDetailsActivity_ViewBinding implements Unbinder {
  private MonitorPurchaseDetailsActivity target;

  /**
   * The decor view is used as the root, so the activity's content view must already be set.
   */
  public MonitorPurchaseDetailsActivity_ViewBinding(MonitorPurchaseDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonitorPurchaseDetailsActivity_ViewBinding(MonitorPurchaseDetailsActivity target,
      View source) {
    this.target = target;

    target.postageContentTv = Utils.findRequiredViewAsType(source, R.id.postage_content_tv, "field 'postageContentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MonitorPurchaseDetailsActivity target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postageContentTv = null;
  }
}

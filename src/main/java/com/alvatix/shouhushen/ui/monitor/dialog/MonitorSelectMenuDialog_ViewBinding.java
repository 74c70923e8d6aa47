/*
 * Binds the three menu TextViews of MonitorSelectMenuDialog to views found in a source view tree,
 * and clears them again on unbind. The one-argument constructor uses the dialog window's decor
 * view as that tree, so the dialog must already have a window. Unbind may run only once: it nulls
 * target, so a second call throws.
 */
package com.alvatix.shouhushen.ui.monitor.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class MonitorSelectMenuDialog_ViewBinding implements Unbinder {
  private MonitorSelectMenuDialog target;

  @UiThread
  public MonitorSelectMenuDialog_ViewBinding(MonitorSelectMenuDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorSelectMenuDialog_ViewBinding(MonitorSelectMenuDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the tree or its view is not a TextView, so the
    // layout must contain all three ids.
    target.monitorLiveTv = Utils.findRequiredViewAsType(source, R.id.monitor_live_tv, "field 'monitorLiveTv'", TextView.class);
    target.monitorPlayBackTv = Utils.findRequiredViewAsType(source, R.id.monitor_play_back_tv, "field 'monitorPlayBackTv'", TextView.class);
    target.monitorAlbumTv = Utils.findRequiredViewAsType(source, R.id.monitor_album_tv, "field 'monitorAlbumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorSelectMenuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monitorLiveTv = null;
    target.monitorPlayBackTv = null;
    target.monitorAlbumTv = null;
  }
}

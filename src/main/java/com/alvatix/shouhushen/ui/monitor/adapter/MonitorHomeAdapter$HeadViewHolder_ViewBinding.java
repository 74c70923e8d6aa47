/*
 * Binds the head row's banner view to HeadViewHolder: the constructor looks it up by id within the
 * row view and stores it in the holder, and unbind clears that field and detaches the holder.
 */
package com.alvatix.shouhushen.ui.monitor.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.alvatix.shouhushen.R;

public class MonitorHomeAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private MonitorHomeAdapter.HeadViewHolder target;

  public MonitorHomeAdapter$HeadViewHolder_ViewBinding(MonitorHomeAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    target.homeAdvertBanner = Utils.findRequiredViewAsType(source, R.id.home_advert_banner, "field 'homeAdvertBanner'", ConvenientBanner.class);
  }

  @Override
  public void unbind() {
    MonitorHomeAdapter.HeadViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeAdvertBanner = null;
  }
}

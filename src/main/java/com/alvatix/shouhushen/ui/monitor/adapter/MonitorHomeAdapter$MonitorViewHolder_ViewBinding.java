/*
 * Fills the seven view fields of a device row holder from the row view and clears them again on
 * unbind. Each view is looked up by id and cast to its declared widget type. unbind may run only
 * once per instance.
 */
package com.alvatix.shouhushen.ui.monitor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.util.CustomRoundAngleImageView;

public class MonitorHomeAdapter$MonitorViewHolder_ViewBinding implements Unbinder {
  private MonitorHomeAdapter.MonitorViewHolder target;

  public MonitorHomeAdapter$MonitorViewHolder_ViewBinding(MonitorHomeAdapter.MonitorViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from the row layout
    // or the view has another type, so a layout change shows up here.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.activateTv = Utils.findRequiredViewAsType(source, R.id.activate_tv, "field 'activateTv'", TextView.class);
    target.liveTv = Utils.findRequiredViewAsType(source, R.id.live_tv, "field 'liveTv'", TextView.class);
    target.reviewTv = Utils.findRequiredViewAsType(source, R.id.review_tv, "field 'reviewTv'", TextView.class);
    target.albumTv = Utils.findRequiredViewAsType(source, R.id.album_tv, "field 'albumTv'", TextView.class);
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'shareTv'", TextView.class);
    target.monitorIv = Utils.findRequiredViewAsType(source, R.id.monitor_iv, "field 'monitorIv'", CustomRoundAngleImageView.class);
  }

  @Override
  public void unbind() {
    MonitorHomeAdapter.MonitorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw at the check above.
    this.target = null;

    target.nameTv = null;
    target.activateTv = null;
    target.liveTv = null;
    target.reviewTv = null;
    target.albumTv = null;
    target.shareTv = null;
    target.monitorIv = null;
  }
}

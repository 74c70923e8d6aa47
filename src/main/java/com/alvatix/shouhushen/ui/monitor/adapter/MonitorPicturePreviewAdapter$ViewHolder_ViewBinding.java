/*
 * Looks up the picture view of a preview row by id and stores it in the holder. unbind clears that
 * field and detaches the holder, and a second unbind throws because target is then null.
 */
package com.alvatix.shouhushen.ui.monitor.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class MonitorPicturePreviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MonitorPicturePreviewAdapter.ViewHolder target;

  public MonitorPicturePreviewAdapter$ViewHolder_ViewBinding(
      MonitorPicturePreviewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MonitorPicturePreviewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIv = null;
  }
}

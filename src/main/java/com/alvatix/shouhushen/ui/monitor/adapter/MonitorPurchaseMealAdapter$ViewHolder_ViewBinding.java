/*
 * Binds a meal row's name text, data text, deposit icon and container layout to the holder by id.
 * It throws if an id is missing from the layout or names a view of another type. unbind clears the
 * four fields once; calling it again throws because target is then null.
 */
package com.alvatix.shouhushen.ui.monitor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class MonitorPurchaseMealAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MonitorPurchaseMealAdapter.ViewHolder target;

  public MonitorPurchaseMealAdapter$ViewHolder_ViewBinding(
      MonitorPurchaseMealAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.dataQuantityTv = Utils.findRequiredViewAsType(source, R.id.data_quantity_tv, "field 'dataQuantityTv'", TextView.class);
    target.depositIv = Utils.findRequiredViewAsType(source, R.id.deposit_iv, "field 'depositIv'", ImageView.class);
    // contentItem is the row container whose background the adapter switches to mark the selected
    // meal.
    target.contentItem = Utils.findRequiredViewAsType(source, R.id.content_item, "field 'contentItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MonitorPurchaseMealAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.dataQuantityTv = null;
    target.depositIv = null;
    target.contentItem = null;
  }
}

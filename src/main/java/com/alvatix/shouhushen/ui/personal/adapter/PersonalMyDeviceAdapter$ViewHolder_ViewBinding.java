/*
 * Looks up the group header text, the return-device text and the nested RecyclerView of a device
 * group row and stores them in the outer holder. unbind nulls those fields once and throws if
 * called again.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalMyDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalMyDeviceAdapter.ViewHolder target;

  /**
   * All three lookups are required, so the group layout must contain each id with a matching view
   * class.
   */
  public PersonalMyDeviceAdapter$ViewHolder_ViewBinding(PersonalMyDeviceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.deviceGroupNameTv = Utils.findRequiredViewAsType(source, R.id.device_group_name_tv, "field 'deviceGroupNameTv'", TextView.class);
    target.return_device_tv = Utils.findRequiredViewAsType(source, R.id.return_device_tv, "field 'return_device_tv'", TextView.class);
    target.subRecyclerView = Utils.findRequiredViewAsType(source, R.id.sub_recyclerView, "field 'subRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonalMyDeviceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceGroupNameTv = null;
    target.return_device_tv = null;
    target.subRecyclerView = null;
  }
}

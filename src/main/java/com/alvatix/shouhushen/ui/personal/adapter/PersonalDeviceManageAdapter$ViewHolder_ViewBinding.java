/*
 * Looks up the device row holder's five text views by resource id when the holder is built. unbind
 * nulls all five fields, and after that the binding refuses to unbind again.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalDeviceManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalDeviceManageAdapter.ViewHolder target;

  public PersonalDeviceManageAdapter$ViewHolder_ViewBinding(PersonalDeviceManageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or the view there is not a
    // TextView. The quoted field name appears in that error.
    target.numbersTv = Utils.findRequiredViewAsType(source, R.id.numbers_tv, "field 'numbersTv'", TextView.class);
    target.orderStatusNameTv = Utils.findRequiredViewAsType(source, R.id.order_status_name_tv, "field 'orderStatusNameTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.deviceTypeTv = Utils.findRequiredViewAsType(source, R.id.device_type_tv, "field 'deviceTypeTv'", TextView.class);
    target.lockTv = Utils.findRequiredViewAsType(source, R.id.lock_tv, "field 'lockTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalDeviceManageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the null check above catches any later call.
    this.target = null;

    target.numbersTv = null;
    target.orderStatusNameTv = null;
    target.nameTv = null;
    target.deviceTypeTv = null;
    target.lockTv = null;
  }
}

/*
 * Finds the scanned-code row holder's number text and delete icon by resource id, and clears both
 * on unbind. A second unbind throws, because the target is nulled on the first call.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalDeviceScanCodeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalDeviceScanCodeListAdapter.ViewHolder target;

  public PersonalDeviceScanCodeListAdapter$ViewHolder_ViewBinding(
      PersonalDeviceScanCodeListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The layout id is number_tv while the field is numbersTv. The lookup fails if that id is
    // absent or its view is not a TextView.
    target.numbersTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numbersTv'", TextView.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonalDeviceScanCodeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numbersTv = null;
    target.deleteIv = null;
  }
}

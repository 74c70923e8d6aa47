/*
 * Looks up the name, address and select-icon views of one merchant-list row and stores them in the
 * row holder's fields, then clears those fields again on unbind. The constructor fills every field
 * before the holder is used, and unbind can run only once.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalVoucherMerchantListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalVoucherMerchantListAdapter.ViewHolder target;

  public PersonalVoucherMerchantListAdapter$ViewHolder_ViewBinding(
      PersonalVoucherMerchantListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks this id or the view
    // has another type, so a layout change shows up when the row is created rather than later as a
    // null.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonalVoucherMerchantListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the views makes a second unbind call fail the check
    // above instead of silently running again.
    this.target = null;

    target.nameTv = null;
    target.addressTv = null;
    target.selectIv = null;
  }
}

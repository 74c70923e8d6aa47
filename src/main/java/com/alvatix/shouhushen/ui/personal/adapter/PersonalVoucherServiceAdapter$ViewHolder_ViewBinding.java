/*
 * Looks up the five text views of one service-voucher row (amount, name, user name, end time and
 * use button) and stores them in the row holder, then nulls them on unbind. Binding has to come
 * before any row data is set, and unbind may be called only once.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalVoucherServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalVoucherServiceAdapter.ViewHolder target;

  public PersonalVoucherServiceAdapter$ViewHolder_ViewBinding(
      PersonalVoucherServiceAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type throws an exception that names the field, so a layout
    // mismatch fails when the row is created.
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.useNameTv = Utils.findRequiredViewAsType(source, R.id.use_name_tv, "field 'useNameTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.useTv = Utils.findRequiredViewAsType(source, R.id.use_tv, "field 'useTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalVoucherServiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any later unbind call fail the null check above.
    this.target = null;

    target.amountTv = null;
    target.nameTv = null;
    target.useNameTv = null;
    target.endTimeTv = null;
    target.useTv = null;
  }
}

/*
 * Finds the eight views of one voucher row and stores them in the holder. unbind later sets them
 * back to null. The constructor must run before any holder field is read, and unbind may run only
 * once.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalVoucherAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Once unbind sets this to null, a further unbind call throws.
   */
  private PersonalVoucherAdapter.ViewHolder target;

  @UiThread
  public PersonalVoucherAdapter$ViewHolder_ViewBinding(PersonalVoucherAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view type differs.
    target.numbersTv = Utils.findRequiredViewAsType(source, R.id.numbers_tv, "field 'numbersTv'", TextView.class);
    target.statusNameTv = Utils.findRequiredViewAsType(source, R.id.status_name_tv, "field 'statusNameTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.skillsTv = Utils.findRequiredViewAsType(source, R.id.skills_tv, "field 'skillsTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.useTv = Utils.findRequiredViewAsType(source, R.id.use_tv, "field 'useTv'", TextView.class);
    // The status stamp is the only image in the row. The adapter sets its picture and visibility
    // from the voucher's use status.
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalVoucherAdapter.ViewHolder target = this.target;
    // A repeated unbind is reported instead of ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numbersTv = null;
    target.statusNameTv = null;
    target.amountTv = null;
    target.nameTv = null;
    target.skillsTv = null;
    target.endTimeTv = null;
    target.useTv = null;
    target.statusIv = null;
  }
}

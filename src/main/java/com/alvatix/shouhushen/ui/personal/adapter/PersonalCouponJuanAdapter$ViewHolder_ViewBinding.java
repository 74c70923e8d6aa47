/*
 * Fills the coupon row holder's three text fields from the row view by resource id. unbind clears
 * them again, so the holder no longer points at those views.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalCouponJuanAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and kept until unbind. A null here means the bindings were already
   * cleared.
   */
  private PersonalCouponJuanAdapter.ViewHolder target;

  public PersonalCouponJuanAdapter$ViewHolder_ViewBinding(PersonalCouponJuanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.useTv = Utils.findRequiredViewAsType(source, R.id.use_tv, "field 'useTv'", TextView.class);
    target.renewTv = Utils.findRequiredViewAsType(source, R.id.renew_tv, "field 'renewTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalCouponJuanAdapter.ViewHolder target = this.target;
    // A second unbind call reaches this throw, because the first call set target to null on the
    // next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountTv = null;
    target.useTv = null;
    target.renewTv = null;
  }
}

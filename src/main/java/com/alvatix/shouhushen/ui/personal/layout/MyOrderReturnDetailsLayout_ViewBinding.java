/*
 * Connects the return-details layout's fields to the views inflated into it, and later disconnects
 * them. The constructor looks up each view by its resource id, checks its type and assigns it to
 * the matching field of the target. unbind drops the target and nulls every one of those fields.
 * After that, a second unbind fails.
 */
package com.alvatix.shouhushen.ui.personal.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

/**
 * Holds the layout it has bound until unbind clears it; a null target means the bindings are
 * already gone.
 */
public class MyOrderReturnDetailsLayout_ViewBinding implements Unbinder {
  /**
   * The only state here, set by the constructor and cleared exactly once by unbind.
   */
  private MyOrderReturnDetailsLayout target;

  /**
   * Uses the layout itself as the search root, because initView inflated the children into it.
   */
  public MyOrderReturnDetailsLayout_ViewBinding(MyOrderReturnDetailsLayout target) {
    this(target, target);
  }

  /**
   * Every lookup below searches within source, which must already contain all nineteen ids, or the
   * constructor stops at the first one missing.
   */
  public MyOrderReturnDetailsLayout_ViewBinding(MyOrderReturnDetailsLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with the quoted field description in
    // the message, when the id is missing or the view is not of the given class.
    target.returnNameTv = Utils.findRequiredViewAsType(source, R.id.return_name_tv, "field 'returnNameTv'", TextView.class);
    target.returnOrderInfoTv = Utils.findRequiredViewAsType(source, R.id.return_order_info_tv, "field 'returnOrderInfoTv'", TextView.class);
    target.returnMealTv = Utils.findRequiredViewAsType(source, R.id.return_meal_tv, "field 'returnMealTv'", TextView.class);
    target.returnDeviceNumTv = Utils.findRequiredViewAsType(source, R.id.return_device_num_tv, "field 'returnDeviceNumTv'", TextView.class);
    target.returnSerialNumberTv = Utils.findRequiredViewAsType(source, R.id.return_serial_number_tv, "field 'returnSerialNumberTv'", TextView.class);
    target.returnUseTimeTv = Utils.findRequiredViewAsType(source, R.id.return_use_time_tv, "field 'returnUseTimeTv'", TextView.class);
    target.returnAddressTv = Utils.findRequiredViewAsType(source, R.id.return_address_tv, "field 'returnAddressTv'", TextView.class);
    target.returnServiceNumberTv = Utils.findRequiredViewAsType(source, R.id.return_service_number_tv, "field 'returnServiceNumberTv'", TextView.class);
    target.returnApplyTimeTv = Utils.findRequiredViewAsType(source, R.id.return_apply_time_tv, "field 'returnApplyTimeTv'", TextView.class);
    target.returnTimeTv = Utils.findRequiredViewAsType(source, R.id.return_time_tv, "field 'returnTimeTv'", TextView.class);
    target.returnFaultTypeTv = Utils.findRequiredViewAsType(source, R.id.return_fault_type_tv, "field 'returnFaultTypeTv'", TextView.class);
    target.returnDescribeTv = Utils.findRequiredViewAsType(source, R.id.return_describe_tv, "field 'returnDescribeTv'", TextView.class);
    target.returnContactsAddressTv = Utils.findRequiredViewAsType(source, R.id.return_contacts_address_tv, "field 'returnContactsAddressTv'", TextView.class);
    target.returnContactsTv = Utils.findRequiredViewAsType(source, R.id.return_contacts_tv, "field 'returnContactsTv'", TextView.class);
    target.returnContactsTelephoneTv = Utils.findRequiredViewAsType(source, R.id.return_contacts_telephone_tv, "field 'returnContactsTelephoneTv'", TextView.class);
    target.returnMealAmountTv = Utils.findRequiredViewAsType(source, R.id.return_meal_amount_tv, "field 'returnMealAmountTv'", TextView.class);
    target.returnAmountConfirmTv = Utils.findRequiredViewAsType(source, R.id.return_amount_confirm_tv, "field 'returnAmountConfirmTv'", TextView.class);
    // The last two fields are containers rather than text views and are checked against their own
    // classes, LinearLayout and ConstraintLayout.
    target.myOrderReturn = Utils.findRequiredViewAsType(source, R.id.my_order_return, "field 'myOrderReturn'", LinearLayout.class);
    target.mealAmountCl = Utils.findRequiredViewAsType(source, R.id.meal_amount_cl, "field 'mealAmountCl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the target into a local first lets the field be cleared before the layout's fields
    // are nulled.
    MyOrderReturnDetailsLayout target = this.target;
    // A second call lands here because the first call left the target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields, such as a later showData call, gets a
    // NullPointerException.
    target.returnNameTv = null;
    target.returnOrderInfoTv = null;
    target.returnMealTv = null;
    target.returnDeviceNumTv = null;
    target.returnSerialNumberTv = null;
    target.returnUseTimeTv = null;
    target.returnAddressTv = null;
    target.returnServiceNumberTv = null;
    target.returnApplyTimeTv = null;
    target.returnTimeTv = null;
    target.returnFaultTypeTv = null;
    target.returnDescribeTv = null;
    target.returnContactsAddressTv = null;
    target.returnContactsTv = null;
    target.returnContactsTelephoneTv = null;
    target.returnMealAmountTv = null;
    target.returnAmountConfirmTv = null;
    target.myOrderReturn = null;
    target.mealAmountCl = null;
  }
}

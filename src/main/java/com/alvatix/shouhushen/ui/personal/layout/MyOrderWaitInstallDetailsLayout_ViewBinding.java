/*
 * Connects the awaiting-installation layout's fields to views found by id, and nulls them on
 * unbind. The constructor assigns eight text views and one ConstraintLayout, each checked for
 * presence and type. unbind clears the stored target first, so it can succeed only once.
 */
package com.alvatix.shouhushen.ui.personal.layout;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class MyOrderWaitInstallDetailsLayout_ViewBinding implements Unbinder {
  private MyOrderWaitInstallDetailsLayout target;

  /**
   * Passes the layout as both target and source, since its children live inside it.
   */
  public MyOrderWaitInstallDetailsLayout_ViewBinding(MyOrderWaitInstallDetailsLayout target) {
    this(target, target);
  }

  /**
   * Source must contain all nine ids, or construction stops at the first missing one.
   */
  public MyOrderWaitInstallDetailsLayout_ViewBinding(MyOrderWaitInstallDetailsLayout target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, on a missing id or a
    // view of the wrong class.
    target.installNameTv = Utils.findRequiredViewAsType(source, R.id.install_name_tv, "field 'installNameTv'", TextView.class);
    target.installAppointmentOrderTv = Utils.findRequiredViewAsType(source, R.id.install_appointment_order_tv, "field 'installAppointmentOrderTv'", TextView.class);
    target.installDeviceNumTv = Utils.findRequiredViewAsType(source, R.id.install_device_num_tv, "field 'installDeviceNumTv'", TextView.class);
    target.installMealTv = Utils.findRequiredViewAsType(source, R.id.install_meal_tv, "field 'installMealTv'", TextView.class);
    target.installInstallTimeTv = Utils.findRequiredViewAsType(source, R.id.install_install_time_tv, "field 'installInstallTimeTv'", TextView.class);
    target.installContactsTv = Utils.findRequiredViewAsType(source, R.id.install_contacts_tv, "field 'installContactsTv'", TextView.class);
    target.installContactsTelephoneTv = Utils.findRequiredViewAsType(source, R.id.install_contacts_telephone_tv, "field 'installContactsTelephoneTv'", TextView.class);
    target.installAddressTv = Utils.findRequiredViewAsType(source, R.id.install_address_tv, "field 'installAddressTv'", TextView.class);
    // This field is checked as a ConstraintLayout, unlike the text views above.
    target.installOrderInfoLl = Utils.findRequiredViewAsType(source, R.id.install_order_info_ll, "field 'installOrderInfoLl'", ConstraintLayout.class);
  }

  /**
   * Nulls every bound field so none keeps pointing at the views after the layout is done.
   */
  @Override
  public void unbind() {
    MyOrderWaitInstallDetailsLayout target = this.target;
    // A null target here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.installNameTv = null;
    target.installAppointmentOrderTv = null;
    target.installDeviceNumTv = null;
    target.installMealTv = null;
    target.installInstallTimeTv = null;
    target.installContactsTv = null;
    target.installContactsTelephoneTv = null;
    target.installAddressTv = null;
    target.installOrderInfoLl = null;
  }
}

/*
 * Looks up the thirteen views that ProvideServiceInstallDetailsLayout needs, by id under a source
 * view, and writes each one straight into the layout's matching field; unbind later sets those
 * same fields back to null. The only state shared by the two steps is the stored target.
 * Construction must come first, and unbind may run once per binding object, since a second call
 * finds the target already cleared.
 */
package com.alvatix.shouhushen.ui.personal.layout;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class ProvideServiceInstallDetailsLayout_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null that unbind leaves here is how a repeated
   * unbind is detected.
   */
  private ProvideServiceInstallDetailsLayout target;

  public ProvideServiceInstallDetailsLayout_ViewBinding(ProvideServiceInstallDetailsLayout target) {
    // Searches the layout's own view tree, which works when the layout has inflated its content
    // into itself.
    this(target, target);
  }

  public ProvideServiceInstallDetailsLayout_ViewBinding(ProvideServiceInstallDetailsLayout target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the requested
    // class; the quoted field name goes into that error message.
    target.installNameTv = Utils.findRequiredViewAsType(source, R.id.install_name_tv, "field 'installNameTv'", TextView.class);
    target.installAppointmentOrderTv = Utils.findRequiredViewAsType(source, R.id.install_appointment_order_tv, "field 'installAppointmentOrderTv'", TextView.class);
    target.installDeviceNumTv = Utils.findRequiredViewAsType(source, R.id.install_device_num_tv, "field 'installDeviceNumTv'", TextView.class);
    target.installMealTv = Utils.findRequiredViewAsType(source, R.id.install_meal_tv, "field 'installMealTv'", TextView.class);
    target.installInstallTimeTv = Utils.findRequiredViewAsType(source, R.id.install_install_time_tv, "field 'installInstallTimeTv'", TextView.class);
    target.installContactsTv = Utils.findRequiredViewAsType(source, R.id.install_contacts_tv, "field 'installContactsTv'", TextView.class);
    target.installContactsTelephoneTv = Utils.findRequiredViewAsType(source, R.id.install_contacts_telephone_tv, "field 'installContactsTelephoneTv'", TextView.class);
    target.installAddressTv = Utils.findRequiredViewAsType(source, R.id.install_address_tv, "field 'installAddressTv'", TextView.class);
    target.installDeviceInfoTv = Utils.findRequiredViewAsType(source, R.id.install_device_info_tv, "field 'installDeviceInfoTv'", TextView.class);
    target.installMatchingDeviceTv = Utils.findRequiredViewAsType(source, R.id.install_matching_device_tv, "field 'installMatchingDeviceTv'", TextView.class);
    target.installDeviceSerialRv = Utils.findRequiredViewAsType(source, R.id.install_device_serial_rv, "field 'installDeviceSerialRv'", RecyclerView.class);
    target.installDeviceInfoCl = Utils.findRequiredViewAsType(source, R.id.install_device_info_cl, "field 'installDeviceInfoCl'", ConstraintLayout.class);
    target.installBottomRl = Utils.findRequiredViewAsType(source, R.id.install_bottom_rl, "field 'installBottomRl'", RelativeLayout.class);
  }

  /**
   * Subclasses that override this must call it, or the fields below stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProvideServiceInstallDetailsLayout target = this.target;
    // A repeated call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means the binding no longer keeps the layout
    // reachable.
    this.target = null;

    // From here on, any use of these fields in the layout meets null.
    target.installNameTv = null;
    target.installAppointmentOrderTv = null;
    target.installDeviceNumTv = null;
    target.installMealTv = null;
    target.installInstallTimeTv = null;
    target.installContactsTv = null;
    target.installContactsTelephoneTv = null;
    target.installAddressTv = null;
    target.installDeviceInfoTv = null;
    target.installMatchingDeviceTv = null;
    target.installDeviceSerialRv = null;
    target.installDeviceInfoCl = null;
    target.installBottomRl = null;
  }
}

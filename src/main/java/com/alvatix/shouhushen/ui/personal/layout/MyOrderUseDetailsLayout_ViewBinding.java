/*
 * Connects the in-use order layout's nine text view fields to views found by id, and nulls them
 * again on unbind. The constructor checks each view's presence and type as it assigns it. unbind
 * first clears the stored target, so a repeated call is rejected.
 */
package com.alvatix.shouhushen.ui.personal.layout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class MyOrderUseDetailsLayout_ViewBinding implements Unbinder {
  private MyOrderUseDetailsLayout target;

  /**
   * The layout serves as its own search root because its children were inflated into it.
   */
  public MyOrderUseDetailsLayout_ViewBinding(MyOrderUseDetailsLayout target) {
    this(target, target);
  }

  public MyOrderUseDetailsLayout_ViewBinding(MyOrderUseDetailsLayout target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if the id is absent from source
    // or the view is not a TextView.
    target.useNameTv = Utils.findRequiredViewAsType(source, R.id.use_name_tv, "field 'useNameTv'", TextView.class);
    target.useOrderInfoTv = Utils.findRequiredViewAsType(source, R.id.use_order_info_tv, "field 'useOrderInfoTv'", TextView.class);
    target.useMealTv = Utils.findRequiredViewAsType(source, R.id.use_meal_tv, "field 'useMealTv'", TextView.class);
    target.useDeviceNumTv = Utils.findRequiredViewAsType(source, R.id.use_device_num_tv, "field 'useDeviceNumTv'", TextView.class);
    target.useSerialNumberTv = Utils.findRequiredViewAsType(source, R.id.use_serial_number_tv, "field 'useSerialNumberTv'", TextView.class);
    target.useUseTimeTv = Utils.findRequiredViewAsType(source, R.id.use_use_time_tv, "field 'useUseTimeTv'", TextView.class);
    target.useContactsTv = Utils.findRequiredViewAsType(source, R.id.use_contacts_tv, "field 'useContactsTv'", TextView.class);
    target.useContactsTelephoneTv = Utils.findRequiredViewAsType(source, R.id.use_contacts_telephone_tv, "field 'useContactsTelephoneTv'", TextView.class);
    target.useAddressTv = Utils.findRequiredViewAsType(source, R.id.use_address_tv, "field 'useAddressTv'", TextView.class);
  }

  /**
   * Nulls the bound fields so they no longer reference the views; the layout cannot show data
   * again after this.
   */
  @Override
  public void unbind() {
    MyOrderUseDetailsLayout target = this.target;
    // The target is null only after an earlier unbind, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.useNameTv = null;
    target.useOrderInfoTv = null;
    target.useMealTv = null;
    target.useDeviceNumTv = null;
    target.useSerialNumberTv = null;
    target.useUseTimeTv = null;
    target.useContactsTv = null;
    target.useContactsTelephoneTv = null;
    target.useAddressTv = null;
  }
}

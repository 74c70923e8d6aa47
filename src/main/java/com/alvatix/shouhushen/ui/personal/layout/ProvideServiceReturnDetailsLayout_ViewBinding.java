/*
 * Connects ProvideServiceReturnDetailsLayout to its sixteen views. Construction finds each view by
 * id under a source view and assigns it to the layout's package-visible field. unbind then nulls
 * those fields and forgets the layout. The stored target is the single piece of state the two
 * steps share, so unbind must follow construction and may be called only once.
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

public class ProvideServiceReturnDetailsLayout_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind knows which layout to clear; becomes null once unbind has run.
   */
  private ProvideServiceReturnDetailsLayout target;

  public ProvideServiceReturnDetailsLayout_ViewBinding(ProvideServiceReturnDetailsLayout target) {
    // Treats the layout itself as the root to search, matching the layout's initView, which
    // inflates its content into itself.
    this(target, target);
  }

  public ProvideServiceReturnDetailsLayout_ViewBinding(ProvideServiceReturnDetailsLayout target,
      View source) {
    this.target = target;

    // If any id is absent under source or the found view has another class, the lookup throws,
    // naming the field in the quoted text. Assignment stops at that point, leaving later fields
    // unset.
    target.returnNameTv = Utils.findRequiredViewAsType(source, R.id.return_name_tv, "field 'returnNameTv'", TextView.class);
    target.returnOrderInfoTv = Utils.findRequiredViewAsType(source, R.id.return_order_info_tv, "field 'returnOrderInfoTv'", TextView.class);
    target.returnMealTv = Utils.findRequiredViewAsType(source, R.id.return_meal_tv, "field 'returnMealTv'", TextView.class);
    target.returnDeviceNumTv = Utils.findRequiredViewAsType(source, R.id.return_device_num_tv, "field 'returnDeviceNumTv'", TextView.class);
    target.returnUseTimeTv = Utils.findRequiredViewAsType(source, R.id.return_use_time_tv, "field 'returnUseTimeTv'", TextView.class);
    target.returnAddressTv = Utils.findRequiredViewAsType(source, R.id.return_address_tv, "field 'returnAddressTv'", TextView.class);
    target.returnServiceNumberTv = Utils.findRequiredViewAsType(source, R.id.return_service_number_tv, "field 'returnServiceNumberTv'", TextView.class);
    target.returnApplyTimeTv = Utils.findRequiredViewAsType(source, R.id.return_apply_time_tv, "field 'returnApplyTimeTv'", TextView.class);
    target.returnTypeTv = Utils.findRequiredViewAsType(source, R.id.return_type_tv, "field 'returnTypeTv'", TextView.class);
    target.returnDescribeTv = Utils.findRequiredViewAsType(source, R.id.return_describe_tv, "field 'returnDescribeTv'", TextView.class);
    target.returnImageRv = Utils.findRequiredViewAsType(source, R.id.return_image_rv, "field 'returnImageRv'", RecyclerView.class);
    target.returnOrderInfoCl = Utils.findRequiredViewAsType(source, R.id.return_order_info_cl, "field 'returnOrderInfoCl'", ConstraintLayout.class);
    target.returnContactAddressTv = Utils.findRequiredViewAsType(source, R.id.return_contact_address_tv, "field 'returnContactAddressTv'", TextView.class);
    target.returnContactsTv = Utils.findRequiredViewAsType(source, R.id.return_contacts_tv, "field 'returnContactsTv'", TextView.class);
    target.returnContactsTelephoneTv = Utils.findRequiredViewAsType(source, R.id.return_contacts_telephone_tv, "field 'returnContactsTelephoneTv'", TextView.class);
    target.returnBottomRl = Utils.findRequiredViewAsType(source, R.id.return_bottom_rl, "field 'returnBottomRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvideServiceReturnDetailsLayout target = this.target;
    // Calling unbind on an already cleared binding is an error, reported with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the layout reference first leaves the binding holding nothing that keeps the layout
    // alive.
    this.target = null;

    // After these assignments, showData or any other code in the layout that reads these fields
    // would throw a NullPointerException.
    target.returnNameTv = null;
    target.returnOrderInfoTv = null;
    target.returnMealTv = null;
    target.returnDeviceNumTv = null;
    target.returnUseTimeTv = null;
    target.returnAddressTv = null;
    target.returnServiceNumberTv = null;
    target.returnApplyTimeTv = null;
    target.returnTypeTv = null;
    target.returnDescribeTv = null;
    target.returnImageRv = null;
    target.returnOrderInfoCl = null;
    target.returnContactAddressTv = null;
    target.returnContactsTv = null;
    target.returnContactsTelephoneTv = null;
    target.returnBottomRl = null;
  }
}

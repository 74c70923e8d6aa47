/*
 * Connects the activity's view fields to the layout and routes taps on the pay button to
 * onViewClicked, then undoes both in unbind. The constructor looks up each view by id under the
 * given root and assigns it into the activity's package-visible fields. unbind nulls those fields
 * and detaches the click listener, and may run only once per binding.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalAfterSaleGuaranteeDetailsActivity_ViewBinding implements Unbinder {
  private PersonalAfterSaleGuaranteeDetailsActivity target;

  /**
   * Holds the pay button so unbind can remove its listener after the activity's own payTv field
   * has been cleared.
   */
  private View view7f080360;

  @UiThread
  public PersonalAfterSaleGuaranteeDetailsActivity_ViewBinding(
      PersonalAfterSaleGuaranteeDetailsActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalAfterSaleGuaranteeDetailsActivity_ViewBinding(
      final PersonalAfterSaleGuaranteeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is missing or the view has another type,
    // so the layout and the field declarations must stay in step.
    target.distributionLl = Utils.findRequiredViewAsType(source, R.id.distribution_ll, "field 'distributionLl'", ConstraintLayout.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.merchantNameTv = Utils.findRequiredViewAsType(source, R.id.merchant_name_tv, "field 'merchantNameTv'", TextView.class);
    target.merchantTelephoneTv = Utils.findRequiredViewAsType(source, R.id.merchant_telephone_tv, "field 'merchantTelephoneTv'", TextView.class);
    target.merchantServicesLl = Utils.findRequiredViewAsType(source, R.id.merchant_services_ll, "field 'merchantServicesLl'", ConstraintLayout.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.installAppointmentOrderTv = Utils.findRequiredViewAsType(source, R.id.install_appointment_order_tv, "field 'installAppointmentOrderTv'", TextView.class);
    target.installContactsTv = Utils.findRequiredViewAsType(source, R.id.install_contacts_tv, "field 'installContactsTv'", TextView.class);
    target.installContactsTelephoneTv = Utils.findRequiredViewAsType(source, R.id.install_contacts_telephone_tv, "field 'installContactsTelephoneTv'", TextView.class);
    target.deviceTypeTv = Utils.findRequiredViewAsType(source, R.id.device_type_tv, "field 'deviceTypeTv'", TextView.class);
    target.applyTimeTv = Utils.findRequiredViewAsType(source, R.id.apply_time_tv, "field 'applyTimeTv'", TextView.class);
    target.installAddressTv = Utils.findRequiredViewAsType(source, R.id.install_address_tv, "field 'installAddressTv'", TextView.class);
    target.totalTitleTv = Utils.findRequiredViewAsType(source, R.id.total_title_tv, "field 'totalTitleTv'", TextView.class);
    target.deviceTypeTitleTv = Utils.findRequiredViewAsType(source, R.id.device_type_title_tv, "field 'deviceTypeTitleTv'", TextView.class);
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reasonTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    // The pay button is looked up once as a plain View, then cast for the field and reused for the
    // click listener.
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onViewClicked'");
    target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
    view7f080360 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the previous one has been
    // handled. Together with the isAdded check, this keeps taps from opening the pay dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalAfterSaleGuaranteeDetailsActivity target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.distributionLl = null;
    target.imgLeft = null;
    target.merchantNameTv = null;
    target.merchantTelephoneTv = null;
    target.merchantServicesLl = null;
    target.statusTv = null;
    target.nameTv = null;
    target.installAppointmentOrderTv = null;
    target.installContactsTv = null;
    target.installContactsTelephoneTv = null;
    target.deviceTypeTv = null;
    target.applyTimeTv = null;
    target.installAddressTv = null;
    target.totalTitleTv = null;
    target.deviceTypeTitleTv = null;
    target.reasonTv = null;
    target.totalTv = null;
    target.payTv = null;

    // Clearing the listener drops the anonymous listener's reference to the activity, since that
    // listener holds target.
    view7f080360.setOnClickListener(null);
    view7f080360 = null;
  }
}

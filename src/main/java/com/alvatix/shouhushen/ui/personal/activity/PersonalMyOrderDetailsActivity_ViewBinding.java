/*
 * Connects the order-details screen's layout views to the fields of PersonalMyOrderDetailsActivity
 * and sends taps on the pay and cancel views to its onViewClicked method. The constructor looks up
 * each view by resource id under a root view and assigns it to the activity. It fails at once when
 * a required view is absent or has the wrong type. The two clickable views are also kept here so
 * that unbind can detach their listeners. unbind may run at most once, and afterwards all of the
 * activity's bound view fields are null.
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

/**
 * One instance serves one activity for one bind-then-unbind cycle. Besides the target, it only
 * keeps the two views that have click listeners.
 */
public class PersonalMyOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as already released; unbind relies on this to reject a second
   * call.
   */
  private PersonalMyOrderDetailsActivity target;

  /**
   * The pay view is held apart from target.payTv so its listener can still be cleared after the
   * activity's fields have been set to null.
   */
  private View view7f080360;

  /**
   * The cancel view is kept for the same reason as the pay view, so unbind can detach its
   * listener.
   */
  private View view7f0800de;

  @UiThread
  public PersonalMyOrderDetailsActivity_ViewBinding(PersonalMyOrderDetailsActivity target) {
    // Binds against the window's decor view, so every id below is searched for in the activity's
    // whole view tree and must already be present when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalMyOrderDetailsActivity_ViewBinding(final PersonalMyOrderDetailsActivity target,
      View source) {
    // Recorded before any lookup, so unbind can later tell a live binding from a cleared one.
    this.target = target;

    View view;
    // Each findRequiredViewAsType call finds the id under source and casts the view to the given
    // class. The quoted text only names the field in the error raised when the id is missing or
    // the view has another type.
    target.distributionTitleTv = Utils.findRequiredViewAsType(source, R.id.distribution_title_tv, "field 'distributionTitleTv'", TextView.class);
    // Views bound with plain findRequiredView are not cast, so any View subclass is accepted at
    // these ids.
    target.distributionTitleView = Utils.findRequiredView(source, R.id.distribution_title_view, "field 'distributionTitleView'");
    target.distributionLl = Utils.findRequiredViewAsType(source, R.id.distribution_ll, "field 'distributionLl'", ConstraintLayout.class);
    target.merchantServicesTitleTv = Utils.findRequiredViewAsType(source, R.id.merchant_services_title_tv, "field 'merchantServicesTitleTv'", TextView.class);
    target.merchantServicesTitleView = Utils.findRequiredView(source, R.id.merchant_services_title_view, "field 'merchantServicesTitleView'");
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.merchantTv = Utils.findRequiredViewAsType(source, R.id.merchant_tv, "field 'merchantTv'", TextView.class);
    target.merchantStatusTv = Utils.findRequiredViewAsType(source, R.id.merchant_status_tv, "field 'merchantStatusTv'", TextView.class);
    target.merchantTelephoneTitleTv = Utils.findRequiredViewAsType(source, R.id.merchant_telephone_title_tv, "field 'merchantTelephoneTitleTv'", TextView.class);
    target.merchantTelephoneTv = Utils.findRequiredViewAsType(source, R.id.merchant_telephone_tv, "field 'merchantTelephoneTv'", TextView.class);
    target.merchantAddressTitleTv = Utils.findRequiredViewAsType(source, R.id.merchant_address_title_tv, "field 'merchantAddressTitleTv'", TextView.class);
    target.merchantAddressTv = Utils.findRequiredViewAsType(source, R.id.merchant_address_tv, "field 'merchantAddressTv'", TextView.class);
    target.merchantServicesLl = Utils.findRequiredViewAsType(source, R.id.merchant_services_ll, "field 'merchantServicesLl'", ConstraintLayout.class);
    target.orderDetailsTitleTv = Utils.findRequiredViewAsType(source, R.id.order_details_title_tv, "field 'orderDetailsTitleTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.installNameView = Utils.findRequiredView(source, R.id.install_name_view, "field 'installNameView'");
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.installAppointmentOrderTitleTv = Utils.findRequiredViewAsType(source, R.id.install_appointment_order_title_tv, "field 'installAppointmentOrderTitleTv'", TextView.class);
    target.installAppointmentOrderTv = Utils.findRequiredViewAsType(source, R.id.install_appointment_order_tv, "field 'installAppointmentOrderTv'", TextView.class);
    target.installDeviceNumTitleTv = Utils.findRequiredViewAsType(source, R.id.install_device_num_title_tv, "field 'installDeviceNumTitleTv'", TextView.class);
    target.installDeviceNumTv = Utils.findRequiredViewAsType(source, R.id.install_device_num_tv, "field 'installDeviceNumTv'", TextView.class);
    target.installMealTitleTv = Utils.findRequiredViewAsType(source, R.id.install_meal_title_tv, "field 'installMealTitleTv'", TextView.class);
    target.installMealTv = Utils.findRequiredViewAsType(source, R.id.install_meal_tv, "field 'installMealTv'", TextView.class);
    target.orderTimeTitleTv = Utils.findRequiredViewAsType(source, R.id.order_time_title_tv, "field 'orderTimeTitleTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.installContactsTitleTv = Utils.findRequiredViewAsType(source, R.id.install_contacts_title_tv, "field 'installContactsTitleTv'", TextView.class);
    target.installContactsTv = Utils.findRequiredViewAsType(source, R.id.install_contacts_tv, "field 'installContactsTv'", TextView.class);
    target.installContactsTelephoneTitleTv = Utils.findRequiredViewAsType(source, R.id.install_contacts_telephone_title_tv, "field 'installContactsTelephoneTitleTv'", TextView.class);
    target.installContactsTelephoneTv = Utils.findRequiredViewAsType(source, R.id.install_contacts_telephone_tv, "field 'installContactsTelephoneTv'", TextView.class);
    target.installInstallTimeTitleTv = Utils.findRequiredViewAsType(source, R.id.install_install_time_title_tv, "field 'installInstallTimeTitleTv'", TextView.class);
    target.installInstallTimeTv = Utils.findRequiredViewAsType(source, R.id.install_install_time_tv, "field 'installInstallTimeTv'", TextView.class);
    target.installAddressTitleTv = Utils.findRequiredViewAsType(source, R.id.install_address_title_tv, "field 'installAddressTitleTv'", TextView.class);
    target.installAddressTv = Utils.findRequiredViewAsType(source, R.id.install_address_tv, "field 'installAddressTv'", TextView.class);
    target.flowTv = Utils.findRequiredViewAsType(source, R.id.flow_tv, "field 'flowTv'", TextView.class);
    target.flowTitleTv = Utils.findRequiredViewAsType(source, R.id.flow_title_tv, "field 'flowTitleTv'", TextView.class);
    target.depositTv = Utils.findRequiredViewAsType(source, R.id.deposit_tv, "field 'depositTv'", TextView.class);
    target.depositTitleTv = Utils.findRequiredViewAsType(source, R.id.deposit_title_tv, "field 'depositTitleTv'", TextView.class);
    target.discountTv = Utils.findRequiredViewAsType(source, R.id.discount_tv, "field 'discountTv'", TextView.class);
    target.discountTitleTv = Utils.findRequiredViewAsType(source, R.id.discount_title_tv, "field 'discountTitleTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.totalTitleTv = Utils.findRequiredViewAsType(source, R.id.total_title_tv, "field 'totalTitleTv'", TextView.class);
    // For clickable views the lookup and the cast are split: the raw view is kept for the
    // listener, and the cast copy goes into the activity field.
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onViewClicked'");
    target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
    view7f080360 = view;
    // The debouncing listener drops taps that arrive before an earlier tap has been handled on the
    // main thread, so a quick double tap on pay reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Pay and cancel share this one handler, which must tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // The cancel view is bound like the pay view and routes to the same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    view7f0800de = view;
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
    PersonalMyOrderDetailsActivity target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder itself stops holding the activity even if later
    // steps are reached in a different order.
    this.target = null;

    // Setting each field to null drops the activity's references to views of a layout that is
    // being torn down. Any activity code that reads these fields afterwards sees null.
    target.distributionTitleTv = null;
    target.distributionTitleView = null;
    target.distributionLl = null;
    target.merchantServicesTitleTv = null;
    target.merchantServicesTitleView = null;
    target.imgLeft = null;
    target.merchantTv = null;
    target.merchantStatusTv = null;
    target.merchantTelephoneTitleTv = null;
    target.merchantTelephoneTv = null;
    target.merchantAddressTitleTv = null;
    target.merchantAddressTv = null;
    target.merchantServicesLl = null;
    target.orderDetailsTitleTv = null;
    target.statusTv = null;
    target.installNameView = null;
    target.nameTv = null;
    target.installAppointmentOrderTitleTv = null;
    target.installAppointmentOrderTv = null;
    target.installDeviceNumTitleTv = null;
    target.installDeviceNumTv = null;
    target.installMealTitleTv = null;
    target.installMealTv = null;
    target.orderTimeTitleTv = null;
    target.orderTimeTv = null;
    target.installContactsTitleTv = null;
    target.installContactsTv = null;
    target.installContactsTelephoneTitleTv = null;
    target.installContactsTelephoneTv = null;
    target.installInstallTimeTitleTv = null;
    target.installInstallTimeTv = null;
    target.installAddressTitleTv = null;
    target.installAddressTv = null;
    target.flowTv = null;
    target.flowTitleTv = null;
    target.depositTv = null;
    target.depositTitleTv = null;
    target.discountTv = null;
    target.discountTitleTv = null;
    target.totalTv = null;
    target.totalTitleTv = null;
    target.payTv = null;
    target.cancelTv = null;

    // Listeners are removed through the saved views because target.payTv and target.cancelTv are
    // already null at this point. After this, the detached views no longer call back into the
    // activity.
    view7f080360.setOnClickListener(null);
    view7f080360 = null;
    view7f0800de.setOnClickListener(null);
    view7f0800de = null;
  }
}

/*
 * Connects PersonalAfterSaleReturnDetailsActivity's annotated fields to the views in its layout
 * and sends clicks on pay_tv and received_tv to onViewClicked. The constructor looks up each view
 * by id and fails at once if one is missing or has the wrong type. unbind reverses every
 * assignment and detaches both listeners. Binding needs the content view already set, and unbind
 * may run only once.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalAfterSaleReturnDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private PersonalAfterSaleReturnDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; payTvView serves the same
   * purpose.
   */
  private View receivedTvView;

  private View payTvView;

  @UiThread
  public PersonalAfterSaleReturnDetailsActivity_ViewBinding(
      PersonalAfterSaleReturnDetailsActivity target) {
    // Without an explicit root, lookups start at the window's decor view, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalAfterSaleReturnDetailsActivity_ViewBinding(
      final PersonalAfterSaleReturnDetailsActivity target, View source) {
    this.target = target;
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent, naming the field in
    // the given string, and casts the view to the given class. For example, a layout without
    // distribution_ll stops binding here.
    target.distributionLl = Utils.findRequiredViewAsType(source, R.id.distribution_ll, "field 'distributionLl'", ConstraintLayout.class);
    target.merchantNameTv = Utils.findRequiredViewAsType(source, R.id.merchant_name_tv, "field 'merchantNameTv'", TextView.class);
    target.merchantTelephoneTv = Utils.findRequiredViewAsType(source, R.id.merchant_telephone_tv, "field 'merchantTelephoneTv'", TextView.class);
    target.merchantServicesLl = Utils.findRequiredViewAsType(source, R.id.merchant_services_ll, "field 'merchantServicesLl'", ConstraintLayout.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    // installNameView is declared as a plain View, so it is looked up without a cast.
    target.installNameView = Utils.findRequiredView(source, R.id.install_name_view, "field 'installNameView'");
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.installAppointmentOrderTv = Utils.findRequiredViewAsType(source, R.id.install_appointment_order_tv, "field 'installAppointmentOrderTv'", TextView.class);
    target.installContactsTv = Utils.findRequiredViewAsType(source, R.id.install_contacts_tv, "field 'installContactsTv'", TextView.class);
    target.installContactsTelephoneTv = Utils.findRequiredViewAsType(source, R.id.install_contacts_telephone_tv, "field 'installContactsTelephoneTv'", TextView.class);
    target.deviceTypeTv = Utils.findRequiredViewAsType(source, R.id.device_type_tv, "field 'deviceTypeTv'", TextView.class);
    target.applyTimeTv = Utils.findRequiredViewAsType(source, R.id.apply_time_tv, "field 'applyTimeTv'", TextView.class);
    target.installAddressTv = Utils.findRequiredViewAsType(source, R.id.install_address_tv, "field 'installAddressTv'", TextView.class);
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reasonTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.discountTv = Utils.findRequiredViewAsType(source, R.id.discount_tv, "field 'discountTv'", TextView.class);
    target.discountTitleTv = Utils.findRequiredViewAsType(source, R.id.discount_title_tv, "field 'discountTitleTv'", TextView.class);
    // Each click target is found once, cast for its field, stored for unbind and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.received_tv, "field 'receivedTv' and method 'onViewClicked'");
    target.receivedTv = Utils.castView(view, R.id.received_tv, "field 'receivedTv'", TextView.class);
    receivedTvView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the next
    // main-thread post, so a fast double tap calls onViewClicked once. The activity tells the two
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onViewClicked'");
    target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
    payTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.totalTitleTv = Utils.findRequiredViewAsType(source, R.id.total_title_tv, "field 'totalTitleTv'", TextView.class);
    target.deviceTypeTitleTv = Utils.findRequiredViewAsType(source, R.id.device_type_title_tv, "field 'deviceTypeTitleTv'", TextView.class);
    target.reasonTitleTv = Utils.findRequiredViewAsType(source, R.id.reason_title_tv, "field 'reasonTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalAfterSaleReturnDetailsActivity target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view hierarchy.
    target.distributionLl = null;
    target.merchantNameTv = null;
    target.merchantTelephoneTv = null;
    target.merchantServicesLl = null;
    target.statusTv = null;
    target.installNameView = null;
    target.nameTv = null;
    target.installAppointmentOrderTv = null;
    target.installContactsTv = null;
    target.installContactsTelephoneTv = null;
    target.deviceTypeTv = null;
    target.applyTimeTv = null;
    target.installAddressTv = null;
    target.reasonTv = null;
    target.totalTv = null;
    target.discountTv = null;
    target.discountTitleTv = null;
    target.receivedTv = null;
    target.payTv = null;
    target.totalTitleTv = null;
    target.deviceTypeTitleTv = null;
    target.reasonTitleTv = null;

    // Removing the listeners drops the references that the views hold to the activity through the
    // anonymous listeners.
    receivedTvView.setOnClickListener(null);
    receivedTvView = null;
    payTvView.setOnClickListener(null);
    payTvView = null;
  }
}

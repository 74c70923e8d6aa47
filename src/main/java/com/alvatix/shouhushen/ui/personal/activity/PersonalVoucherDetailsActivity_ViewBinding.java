/*
 * Connects `PersonalVoucherDetailsActivity`'s annotated fields and click handler to the views in
 * its layout. The constructor looks up each view by id and assigns it to the matching activity
 * field. It also attaches debouncing click listeners to the three clickable views, all routed to
 * the one `onViewClicked` switch. It keeps its own references to those three views, so that
 * `unbind` can detach their listeners after nulling the activity's fields. Binding is one-shot,
 * and `unbind` may run only once per instance.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

/**
 * Holds the bound activity until `unbind`. A null `target` marks the bindings as already cleared.
 */
public class PersonalVoucherDetailsActivity_ViewBinding implements Unbinder {
  private PersonalVoucherDetailsActivity target;

  /**
   * Kept only so `unbind` can remove the click listener. The activity's own field is nulled
   * separately.
   */
  private View availableMerchantsClView;

  private View useBtnView;

  private View contactServiceTvView;

  /**
   * Binds against the window's decor view, so every id in the content layout can be found under
   * it.
   */
  @UiThread
  public PersonalVoucherDetailsActivity_ViewBinding(PersonalVoucherDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalVoucherDetailsActivity_ViewBinding(final PersonalVoucherDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required. A missing id or wrong view type throws at bind time and names the
    // field in the message.
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imgRv'", RecyclerView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.installAppointmentOrderTv = Utils.findRequiredViewAsType(source, R.id.install_appointment_order_tv, "field 'installAppointmentOrderTv'", TextView.class);
    target.availableMerchantsInfoCl = Utils.findRequiredViewAsType(source, R.id.available_merchants_info_cl, "field 'availableMerchantsInfoCl'", ConstraintLayout.class);
    target.availableMerchantsTitleTv = Utils.findRequiredViewAsType(source, R.id.available_merchants_title_tv, "field 'availableMerchantsTitleTv'", TextView.class);
    target.availableMerchantsDescribeTv = Utils.findRequiredViewAsType(source, R.id.available_merchants_describe_tv, "field 'availableMerchantsDescribeTv'", TextView.class);
    // Found as a plain View first so the same object can take both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.available_merchants_cl, "field 'availableMerchantsCl' and method 'onViewClicked'");
    target.availableMerchantsCl = Utils.castView(view, R.id.available_merchants_cl, "field 'availableMerchantsCl'", ConstraintLayout.class);
    availableMerchantsClView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not fire
    // `onViewClicked` twice, for example submitting the voucher twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.availableMerchantsSelectIv = Utils.findRequiredViewAsType(source, R.id.available_merchants_select_iv, "field 'availableMerchantsSelectIv'", ImageView.class);
    target.merchantsNameTv = Utils.findRequiredViewAsType(source, R.id.merchants_name_tv, "field 'merchantsNameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.termValidityTv = Utils.findRequiredViewAsType(source, R.id.term_validity_tv, "field 'termValidityTv'", TextView.class);
    target.useRuleTv = Utils.findRequiredViewAsType(source, R.id.use_rule_tv, "field 'useRuleTv'", TextView.class);
    target.amountDescribeTv = Utils.findRequiredViewAsType(source, R.id.amount_describe_tv, "field 'amountDescribeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.use_btn, "field 'useBtn' and method 'onViewClicked'");
    target.useBtn = Utils.castView(view, R.id.use_btn, "field 'useBtn'", Button.class);
    useBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has a click handler but no field in the activity, so only the listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.contact_service_tv, "method 'onViewClicked'");
    contactServiceTvView = view;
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
    PersonalVoucherDetailsActivity target = this.target;
    // A second `unbind` call fails fast instead of clearing fields on an activity that has already
    // been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRv = null;
    target.amountTv = null;
    target.nameTv = null;
    target.installAppointmentOrderTv = null;
    target.availableMerchantsInfoCl = null;
    target.availableMerchantsTitleTv = null;
    target.availableMerchantsDescribeTv = null;
    target.availableMerchantsCl = null;
    target.availableMerchantsSelectIv = null;
    target.merchantsNameTv = null;
    target.addressTv = null;
    target.termValidityTv = null;
    target.useRuleTv = null;
    target.amountDescribeTv = null;
    target.useBtn = null;

    // Listeners are removed so the views no longer hold a reference back to the activity through
    // the anonymous listeners.
    availableMerchantsClView.setOnClickListener(null);
    availableMerchantsClView = null;
    useBtnView.setOnClickListener(null);
    useBtnView = null;
    contactServiceTvView.setOnClickListener(null);
    contactServiceTvView = null;
  }
}

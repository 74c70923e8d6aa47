/*
 * Connects every view field of the repair-request form to the activity. Clicks on the appointment
 * row and the submit button are routed to the activity's onViewClicked, which branches on the view
 * id. Each lookup is by id within the given root and throws if a view is missing or has the wrong
 * type, so the layout must contain all twelve ids. The two clickable views are also kept here so
 * unbind can remove their listeners before clearing the activity's fields.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalAfterSaleApplyActivity_ViewBinding implements Unbinder {
  private PersonalAfterSaleApplyActivity target;

  private View appointmentTimeLlView;

  private View afterSaleApplyBtnView;

  @UiThread
  public PersonalAfterSaleApplyActivity_ViewBinding(PersonalAfterSaleApplyActivity target) {
    // With no root given, the lookup covers the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalAfterSaleApplyActivity_ViewBinding(final PersonalAfterSaleApplyActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imgRv'", RecyclerView.class);
    target.appointmentTimeEt = Utils.findRequiredViewAsType(source, R.id.appointment_time_et, "field 'appointmentTimeEt'", EditText.class);
    target.repairTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.repair_type_radioGroup, "field 'repairTypeRadioGroup'", RadioGroup.class);
    target.faultDescribeEt = Utils.findRequiredViewAsType(source, R.id.fault_describe_et, "field 'faultDescribeEt'", EditText.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", EditText.class);
    target.contactsEt = Utils.findRequiredViewAsType(source, R.id.contacts_et, "field 'contactsEt'", EditText.class);
    target.contactsTelephoneEt = Utils.findRequiredViewAsType(source, R.id.contacts_telephone_et, "field 'contactsTelephoneEt'", EditText.class);
    target.contactsAddressTitleLl = Utils.findRequiredViewAsType(source, R.id.contacts_address_title_ll, "field 'contactsAddressTitleLl'", LinearLayout.class);
    // The appointment row is both a field and a click target, so it is found once, cast to
    // LinearLayout for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.appointment_time_ll, "field 'appointmentTimeLl' and method 'onViewClicked'");
    target.appointmentTimeLl = Utils.castView(view, R.id.appointment_time_ll, "field 'appointmentTimeLl'", LinearLayout.class);
    appointmentTimeLlView = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards the view, so the
    // picker or submission is not started twice from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a plain View is needed, so there is no cast beyond the lookup itself.
    target.contactsAddressView = Utils.findRequiredView(source, R.id.contacts_address_view, "field 'contactsAddressView'");
    // The button has no field on the activity; its view is held only so the listener can be
    // detached later.
    view = Utils.findRequiredView(source, R.id.after_sale_apply_btn, "method 'onViewClicked'");
    afterSaleApplyBtnView = view;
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
    PersonalAfterSaleApplyActivity target = this.target;
    // Clearing target first makes any repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imgRv = null;
    target.appointmentTimeEt = null;
    target.repairTypeRadioGroup = null;
    target.faultDescribeEt = null;
    target.addressEt = null;
    target.contactsEt = null;
    target.contactsTelephoneEt = null;
    target.contactsAddressTitleLl = null;
    target.appointmentTimeLl = null;
    target.contactsAddressView = null;

    // The anonymous listeners capture the activity, so removing them leaves no path from the views
    // back to it.
    appointmentTimeLlView.setOnClickListener(null);
    appointmentTimeLlView = null;
    afterSaleApplyBtnView.setOnClickListener(null);
    afterSaleApplyBtnView = null;
  }
}

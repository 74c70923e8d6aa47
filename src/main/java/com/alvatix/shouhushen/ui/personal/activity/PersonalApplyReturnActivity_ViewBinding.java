/*
 * Binds PersonalApplyReturnActivity's recycler view and four text inputs from its layout and sends
 * confirm_btn clicks to onViewClicked. unbind clears all of them and may run only once, failing if
 * target is already null.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalApplyReturnActivity_ViewBinding implements Unbinder {
  private PersonalApplyReturnActivity target;

  /**
   * The confirm button has no field in the activity, so this reference is the only way unbind can
   * remove its listener.
   */
  private View confirmBtnView;

  @UiThread
  public PersonalApplyReturnActivity_ViewBinding(PersonalApplyReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalApplyReturnActivity_ViewBinding(final PersonalApplyReturnActivity target,
      View source) {
    this.target = target;
    View view;
    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.returnDescribeTv = Utils.findRequiredViewAsType(source, R.id.return_describe_tv, "field 'returnDescribeTv'", EditText.class);
    target.contactsEt = Utils.findRequiredViewAsType(source, R.id.contacts_et, "field 'contactsEt'", EditText.class);
    target.contactsTelephoneEt = Utils.findRequiredViewAsType(source, R.id.contacts_telephone_et, "field 'contactsTelephoneEt'", EditText.class);
    target.contactsAddressEt = Utils.findRequiredViewAsType(source, R.id.contacts_address_et, "field 'contactsAddressEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
    confirmBtnView = view;
    // The debounced listener makes a fast double tap on confirm call onViewClicked once, so the
    // request is not submitted twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalApplyReturnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.returnDescribeTv = null;
    target.contactsEt = null;
    target.contactsTelephoneEt = null;
    target.contactsAddressEt = null;

    // Detaching the listener drops the button's reference to the activity.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}

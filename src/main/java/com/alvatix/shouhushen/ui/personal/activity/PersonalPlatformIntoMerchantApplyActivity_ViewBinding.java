/*
 * Connects PersonalPlatformIntoMerchantApplyActivity to its layout. The constructor finds eight
 * required views by id (the image grid, the radio group, five text inputs and the title text) and
 * assigns them to the activity's fields. It then wires the apply button to onViewClicked through a
 * debouncing listener. The button is kept in a field so unbind can detach it. unbind nulls every
 * bound field and clears the target, so a second call throws.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalPlatformIntoMerchantApplyActivity_ViewBinding implements Unbinder {
  private PersonalPlatformIntoMerchantApplyActivity target;

  /**
   * Kept only so unbind can remove the apply button's listener.
   */
  private View view2131230834;

  @UiThread
  public PersonalPlatformIntoMerchantApplyActivity_ViewBinding(
      PersonalPlatformIntoMerchantApplyActivity target) {
    // This form searches the activity's decor view. Every bound id must exist there, because a
    // missing one makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalPlatformIntoMerchantApplyActivity_ViewBinding(
      final PersonalPlatformIntoMerchantApplyActivity target, View source) {
    this.target = target;

    View view;
    // Each field must be assigned before the activity's initView runs, because initView uses
    // imgRv, mMerchantRadioGroup and merchantApplyTv at once.
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imgRv'", RecyclerView.class);
    target.mMerchantRadioGroup = Utils.findRequiredViewAsType(source, R.id.mMerchantRadioGroup, "field 'mMerchantRadioGroup'", RadioGroup.class);
    target.nickNameEt = Utils.findRequiredViewAsType(source, R.id.nickName_et, "field 'nickNameEt'", EditText.class);
    target.merchantNameEt = Utils.findRequiredViewAsType(source, R.id.merchant_name_et, "field 'merchantNameEt'", EditText.class);
    target.merchantAddressEt = Utils.findRequiredViewAsType(source, R.id.merchant_address_et, "field 'merchantAddressEt'", EditText.class);
    target.contactsEt = Utils.findRequiredViewAsType(source, R.id.contacts_et, "field 'contactsEt'", EditText.class);
    target.contactsTelephoneEt = Utils.findRequiredViewAsType(source, R.id.contacts_telephone_et, "field 'contactsTelephoneEt'", EditText.class);
    target.merchantApplyTv = Utils.findRequiredViewAsType(source, R.id.merchant_apply_tv, "field 'merchantApplyTv'", TextView.class);
    // The apply button has no field of its own in the activity. It is reached only through this
    // listener.
    view = Utils.findRequiredView(source, R.id.apply_btn, "method 'onViewClicked'");
    view2131230834 = view;
    // Debouncing stops a quick double tap from calling onViewClicked twice and submitting twice.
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
    PersonalPlatformIntoMerchantApplyActivity target = this.target;
    // The cleared target is the marker that the binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRv = null;
    target.mMerchantRadioGroup = null;
    target.nickNameEt = null;
    target.merchantNameEt = null;
    target.merchantAddressEt = null;
    target.contactsEt = null;
    target.contactsTelephoneEt = null;
    target.merchantApplyTv = null;

    // The listener is detached before the reference is dropped, so the button no longer calls back
    // into the destroyed activity.
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
  }
}

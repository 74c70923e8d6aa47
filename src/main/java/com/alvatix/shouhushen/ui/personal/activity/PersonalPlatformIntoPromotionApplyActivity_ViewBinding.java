/*
 * Binds PersonalPlatformIntoPromotionApplyActivity's fields to views in its layout and wires the
 * apply button's click to the activity's onViewClicked. Construction looks up every required id
 * under a root view and assigns each result straight into the activity's package-visible fields.
 * unbind reverses this by nulling those fields and detaching the click listener. The binder holds
 * the activity in target between the two calls, and unbind may run only once per binding.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalPlatformIntoPromotionApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null here is how a second unbind
   * is detected.
   */
  private PersonalPlatformIntoPromotionApplyActivity target;

  /**
   * Kept only so unbind can detach the click listener, because the activity's own applyBtn field
   * has already been nulled by then.
   */
  private View applyBtnView;

  @UiThread
  public PersonalPlatformIntoPromotionApplyActivity_ViewBinding(
      PersonalPlatformIntoPromotionApplyActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalPlatformIntoPromotionApplyActivity_ViewBinding(
      final PersonalPlatformIntoPromotionApplyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or, for the typed variant, if
    // the view is not of the given class; the quoted string names the field in that error.
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imgRv'", RecyclerView.class);
    target.serviceProcessTv = Utils.findRequiredViewAsType(source, R.id.service_process_tv, "field 'serviceProcessTv'", TextView.class);
    target.serviceProcessView = Utils.findRequiredView(source, R.id.service_process_view, "field 'serviceProcessView'");
    target.useApplyTv = Utils.findRequiredViewAsType(source, R.id.use_apply_tv, "field 'useApplyTv'", TextView.class);
    target.toDoorInstallTv = Utils.findRequiredViewAsType(source, R.id.to_door_install_tv, "field 'toDoorInstallTv'", TextView.class);
    target.useConfirmTv = Utils.findRequiredViewAsType(source, R.id.use_confirm_tv, "field 'useConfirmTv'", TextView.class);
    target.payDetailsTv = Utils.findRequiredViewAsType(source, R.id.payDetailsTv, "field 'payDetailsTv'", TextView.class);
    target.merchantApplyTv = Utils.findRequiredViewAsType(source, R.id.merchant_apply_tv, "field 'merchantApplyTv'", TextView.class);
    target.merchantApplyView = Utils.findRequiredView(source, R.id.merchant_apply_view, "field 'merchantApplyView'");
    target.nickNameTitleTv = Utils.findRequiredViewAsType(source, R.id.nickName_title_tv, "field 'nickNameTitleTv'", TextView.class);
    target.nickNameEt = Utils.findRequiredViewAsType(source, R.id.nickName_et, "field 'nickNameEt'", EditText.class);
    target.nickNameTitleLl = Utils.findRequiredViewAsType(source, R.id.nickName_title_ll, "field 'nickNameTitleLl'", LinearLayout.class);
    target.nickNameView = Utils.findRequiredView(source, R.id.nickName_view, "field 'nickNameView'");
    target.contactsTitleTv = Utils.findRequiredViewAsType(source, R.id.contacts_title_tv, "field 'contactsTitleTv'", TextView.class);
    target.contactsEt = Utils.findRequiredViewAsType(source, R.id.contacts_et, "field 'contactsEt'", EditText.class);
    target.contactsTitleLl = Utils.findRequiredViewAsType(source, R.id.contacts_title_ll, "field 'contactsTitleLl'", LinearLayout.class);
    target.contactsView = Utils.findRequiredView(source, R.id.contacts_view, "field 'contactsView'");
    target.contactsTelephoneTitleTv = Utils.findRequiredViewAsType(source, R.id.contacts_telephone_title_tv, "field 'contactsTelephoneTitleTv'", TextView.class);
    target.contactsTelephoneEt = Utils.findRequiredViewAsType(source, R.id.contacts_telephone_et, "field 'contactsTelephoneEt'", EditText.class);
    target.contactsTelephoneTitleLl = Utils.findRequiredViewAsType(source, R.id.contacts_telephone_title_ll, "field 'contactsTelephoneTitleLl'", LinearLayout.class);
    target.contactsTelephoneTitleView = Utils.findRequiredView(source, R.id.contacts_telephone_title_view, "field 'contactsTelephoneTitleView'");
    target.identityTitleTv = Utils.findRequiredViewAsType(source, R.id.identity_title_tv, "field 'identityTitleTv'", TextView.class);
    target.identityEt = Utils.findRequiredViewAsType(source, R.id.identity_et, "field 'identityEt'", EditText.class);
    target.identityTitleLl = Utils.findRequiredViewAsType(source, R.id.identity_title_ll, "field 'identityTitleLl'", LinearLayout.class);
    target.identityTitleView = Utils.findRequiredView(source, R.id.identity_title_view, "field 'identityTitleView'");
    // The apply button is found once as a plain View so the same instance serves both the typed
    // field and the click listener; the description covers both uses in the error message.
    view = Utils.findRequiredView(source, R.id.apply_btn, "field 'applyBtn' and method 'onViewClicked'");
    target.applyBtn = Utils.castView(view, R.id.apply_btn, "field 'applyBtn'", Button.class);
    applyBtnView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // dispatched, so a quick double tap produces one onViewClicked call.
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
    PersonalPlatformIntoPromotionApplyActivity target = this.target;
    // Calling unbind twice fails here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so the binder no longer holds the activity once unbind
    // has started.
    this.target = null;

    target.imgRv = null;
    target.serviceProcessTv = null;
    target.serviceProcessView = null;
    target.useApplyTv = null;
    target.toDoorInstallTv = null;
    target.useConfirmTv = null;
    target.payDetailsTv = null;
    target.merchantApplyTv = null;
    target.merchantApplyView = null;
    target.nickNameTitleTv = null;
    target.nickNameEt = null;
    target.nickNameTitleLl = null;
    target.nickNameView = null;
    target.contactsTitleTv = null;
    target.contactsEt = null;
    target.contactsTitleLl = null;
    target.contactsView = null;
    target.contactsTelephoneTitleTv = null;
    target.contactsTelephoneEt = null;
    target.contactsTelephoneTitleLl = null;
    target.contactsTelephoneTitleView = null;
    target.identityTitleTv = null;
    target.identityEt = null;
    target.identityTitleLl = null;
    target.identityTitleView = null;
    target.applyBtn = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the
    // button can no longer reach onViewClicked after unbinding.
    applyBtnView.setOnClickListener(null);
    applyBtnView = null;
  }
}

/*
 * Wires the about screen's views to its activity. The constructor looks up two text views and
 * stores them in the activity's fields. It then attaches click handlers to the privacy-policy and
 * user-agreement rows, and both handlers forward to the activity's single onViewClicked. The two
 * row views are kept so unbind can detach their listeners and clear every reference, after which
 * this object cannot be used again.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalAboutActivity_ViewBinding implements Unbinder {
  private PersonalAboutActivity target;

  private View privacyPolicyLlView;

  private View userAgreementLlView;

  @UiThread
  public PersonalAboutActivity_ViewBinding(PersonalAboutActivity target) {
    // The one-argument form searches the activity's whole window decor view, so every bound id
    // must exist somewhere in the activity's layout or the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalAboutActivity_ViewBinding(final PersonalAboutActivity target, View source) {
    this.target = target;

    View view;
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    target.servicePhoneTv = Utils.findRequiredViewAsType(source, R.id.service_phone_tv, "field 'servicePhoneTv'", TextView.class);
    // The row is found as a plain View because only its click is needed; the handler passes the
    // clicked view on so onViewClicked can branch on its id.
    view = Utils.findRequiredView(source, R.id.privacy_policy_ll, "method 'onViewClicked'");
    privacyPolicyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement_ll, "method 'onViewClicked'");
    userAgreementLlView = view;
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
    PersonalAboutActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionTv = null;
    target.servicePhoneTv = null;

    privacyPolicyLlView.setOnClickListener(null);
    privacyPolicyLlView = null;
    userAgreementLlView.setOnClickListener(null);
    userAgreementLlView = null;
  }
}

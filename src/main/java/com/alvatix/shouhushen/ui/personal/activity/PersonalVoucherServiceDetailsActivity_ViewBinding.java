/*
 * Finds the details screen's nine views, stores them in the activity's fields, and routes clicks
 * on the confirm and cancel buttons to onViewClicked. The two clickable views are also kept in
 * this object's own fields, so unbind can detach their listeners after it clears the activity's
 * fields.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalVoucherServiceDetailsActivity_ViewBinding implements Unbinder {
  private PersonalVoucherServiceDetailsActivity target;

  private View view7f080111;

  private View view7f0800de;

  @UiThread
  public PersonalVoucherServiceDetailsActivity_ViewBinding(
      PersonalVoucherServiceDetailsActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalVoucherServiceDetailsActivity_ViewBinding(
      final PersonalVoucherServiceDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imgRv'", RecyclerView.class);
    target.verificationCodeTv = Utils.findRequiredViewAsType(source, R.id.verification_code_tv, "field 'verificationCodeTv'", TextView.class);
    target.applicantTv = Utils.findRequiredViewAsType(source, R.id.applicant_tv, "field 'applicantTv'", TextView.class);
    target.applicationTelephoneTv = Utils.findRequiredViewAsType(source, R.id.application_telephone_tv, "field 'applicationTelephoneTv'", TextView.class);
    target.useTimeTv = Utils.findRequiredViewAsType(source, R.id.use_time_tv, "field 'useTimeTv'", TextView.class);
    // findRequiredView followed by castView, instead of a single typed lookup, keeps the plain
    // View so it can take a listener and be stored for unbind.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    view7f080111 = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still
    // pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Uses the same handler as the confirm button; onViewClicked tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    view7f0800de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reasonTv'", TextView.class);
    target.reasonTitleTv = Utils.findRequiredViewAsType(source, R.id.reason_title_tv, "field 'reasonTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalVoucherServiceDetailsActivity target = this.target;
    // Fails on a second call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRv = null;
    target.verificationCodeTv = null;
    target.applicantTv = null;
    target.applicationTelephoneTv = null;
    target.useTimeTv = null;
    target.confirmBtn = null;
    target.cancelTv = null;
    target.reasonTv = null;
    target.reasonTitleTv = null;

    // Removing the listeners drops the anonymous classes, and through them the reference to the
    // activity held by the final target parameter.
    view7f080111.setOnClickListener(null);
    view7f080111 = null;
    view7f0800de.setOnClickListener(null);
    view7f0800de = null;
  }
}

/*
 * Connects PersonalPlatformIntoActivity to its layout. The constructor looks up four container and
 * text views by id and stores them in the activity's fields. It then attaches debouncing click
 * listeners to three rows, and all three forward to the one onViewClicked method. Those three rows
 * are also kept in this object's fields so unbind can detach their listeners. unbind clears the
 * activity fields and the target, so it can run only once per binding.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalPlatformIntoActivity_ViewBinding implements Unbinder {
  private PersonalPlatformIntoActivity target;

  /**
   * Holds the first clicked row only so unbind can remove its listener; the two fields below do
   * the same for the other rows.
   */
  private View view2131231682;

  private View view2131231447;

  private View view2131231713;

  @UiThread
  public PersonalPlatformIntoActivity_ViewBinding(PersonalPlatformIntoActivity target) {
    // This form searches the window's whole decor view. findRequiredView throws if an id is
    // missing, so every bound id must exist in the inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalPlatformIntoActivity_ViewBinding(final PersonalPlatformIntoActivity target,
      View source) {
    this.target = target;

    View view;
    target.applySuccessLl = Utils.findRequiredViewAsType(source, R.id.apply_success_ll, "field 'applySuccessLl'", LinearLayout.class);
    target.applyLl = Utils.findRequiredViewAsType(source, R.id.apply_ll, "field 'applyLl'", LinearLayout.class);
    target.platformResultTv = Utils.findRequiredViewAsType(source, R.id.platform_result_tv, "field 'platformResultTv'", TextView.class);
    target.platformResultExplainTv = Utils.findRequiredViewAsType(source, R.id.platform_result_explain_tv, "field 'platformResultExplainTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.promotion_ll, "method 'onViewClicked'");
    view2131231682 = view;
    // The debouncing listener suppresses rapid repeat taps, so one tap on a row reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, and that view is the only thing that tells
        // the shared handler which of the three rows was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_ll, "method 'onViewClicked'");
    view2131231447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.renovation_ll, "method 'onViewClicked'");
    view2131231713 = view;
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
    PersonalPlatformIntoActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of nulling fields on a
    // dead binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applySuccessLl = null;
    target.applyLl = null;
    target.platformResultTv = null;
    target.platformResultExplainTv = null;

    // Listeners are removed before the references are dropped, so the rows no longer keep
    // callbacks into the released activity.
    view2131231682.setOnClickListener(null);
    view2131231682 = null;
    view2131231447.setOnClickListener(null);
    view2131231447 = null;
    view2131231713.setOnClickListener(null);
    view2131231713 = null;
  }
}

/*
 * Binds the activity's views to its fields and routes clicks on five ids to onViewClicked, then
 * undoes all of it in unbind. The constructor looks each view up once; the ones that take clicks
 * are kept in fields so unbind can detach their listeners. Each view must exist in the layout, or
 * construction fails.
 */
package com.alvatix.shouhushen.ui.monitor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class MonitorMyUseActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private MonitorMyUseActivity target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners.
   */
  private View installTimeView;

  private View selectTimeView;

  private View applyUseView;

  private View userAgreementView;

  private View depositDescriptionView;

  public MonitorMyUseActivity_ViewBinding(MonitorMyUseActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MonitorMyUseActivity_ViewBinding(final MonitorMyUseActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.ruleContentTv = Utils.findRequiredViewAsType(source, R.id.rule_content_tv, "field 'ruleContentTv'", TextView.class);
    target.mealLl = Utils.findRequiredViewAsType(source, R.id.meal_ll, "field 'mealLl'", LinearLayout.class);
    target.installAddressEt = Utils.findRequiredViewAsType(source, R.id.install_address_et, "field 'installAddressEt'", EditText.class);
    // install_time_et is both a field and a click source, so a single lookup is cast for the field
    // and also used for the listener.
    view = Utils.findRequiredView(source, R.id.install_time_et, "field 'installTimeEt' and method 'onViewClicked'");
    target.installTimeEt = Utils.castView(view, R.id.install_time_et, "field 'installTimeEt'", EditText.class);
    installTimeView = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contactsEt = Utils.findRequiredViewAsType(source, R.id.contacts_et, "field 'contactsEt'", EditText.class);
    target.contactsTelephoneEt = Utils.findRequiredViewAsType(source, R.id.contacts_telephone_et, "field 'contactsTelephoneEt'", EditText.class);
    // select_time_iv only takes clicks and has no field, so it is not cast.
    view = Utils.findRequiredView(source, R.id.select_time_iv, "method 'onViewClicked'");
    selectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_use_btn, "method 'onViewClicked'");
    applyUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement_ll, "method 'onViewClicked'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deposit_description_tv, "method 'onViewClicked'");
    depositDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MonitorMyUseActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later unbind call hits the check
    // above.
    this.target = null;

    target.ruleContentTv = null;
    target.mealLl = null;
    target.installAddressEt = null;
    target.installTimeEt = null;
    target.contactsEt = null;
    target.contactsTelephoneEt = null;

    // Removing each listener drops the anonymous class's reference to the activity before the view
    // reference is dropped.
    installTimeView.setOnClickListener(null);
    installTimeView = null;
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
    applyUseView.setOnClickListener(null);
    applyUseView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    depositDescriptionView.setOnClickListener(null);
    depositDescriptionView = null;
  }
}

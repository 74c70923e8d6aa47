/*
 * Binds PersonalInfoActivity's view fields by looking up required views under a source view. It
 * also wires five row containers so that a click on any of them calls the activity's single
 * onViewClicked method. The constructor must run after the activity's layout is in place, because
 * a missing view or a view of the wrong type makes the lookup throw. unbind reverses the work: it
 * clears the activity's fields, detaches every click listener and drops the held row views. A
 * second unbind throws.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; set to null by unbind, which marks the
   * bindings as cleared.
   */
  private PersonalInfoActivity target;

  /**
   * The row views below are held only so unbind can detach their listeners; apart from the sex
   * row, they are not stored on the activity.
   */
  private View sexLlView;

  private View nickNameLlView;

  private View personBriefLlView;

  private View birthdayLlView;

  private View headLlView;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Uses the window's decor view as the source, so the lookups search the whole activity
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'nickNameTv'", TextView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    // The sex row is both a field and a click target, so it is fetched untyped first and then
    // cast; the description names both uses in any error.
    view = Utils.findRequiredView(source, R.id.sex_ll, "field 'sexLl' and method 'onViewClicked'");
    target.sexLl = Utils.castView(view, R.id.sex_ll, "field 'sexLl'", LinearLayout.class);
    sexLlView = view;
    // The debouncing listener ignores a click that comes right after another one, so a quick
    // double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five rows share onViewClicked, so the activity has to tell them apart by the clicked
        // view p0.
        target.onViewClicked(p0);
      }
    });
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
    target.briefTv = Utils.findRequiredViewAsType(source, R.id.brief_tv, "field 'briefTv'", TextView.class);
    // The nickname, brief, birthday and head rows only get listeners; no field on the activity
    // receives them.
    view = Utils.findRequiredView(source, R.id.nick_name_ll, "method 'onViewClicked'");
    nickNameLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_brief_ll, "method 'onViewClicked'");
    personBriefLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_ll, "method 'onViewClicked'");
    birthdayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_ll, "method 'onViewClicked'");
    headLlView = view;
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
    PersonalInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on row
    // references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call hits the guard above.
    this.target = null;

    target.nickNameTv = null;
    target.headIv = null;
    target.sexTv = null;
    target.sexLl = null;
    target.birthdayTv = null;
    target.briefTv = null;

    // Removing the listeners lets the views let go of the anonymous listeners, which hold a
    // reference to target.
    sexLlView.setOnClickListener(null);
    sexLlView = null;
    nickNameLlView.setOnClickListener(null);
    nickNameLlView = null;
    personBriefLlView.setOnClickListener(null);
    personBriefLlView = null;
    birthdayLlView.setOnClickListener(null);
    birthdayLlView = null;
    headLlView.setOnClickListener(null);
    headLlView = null;
  }
}

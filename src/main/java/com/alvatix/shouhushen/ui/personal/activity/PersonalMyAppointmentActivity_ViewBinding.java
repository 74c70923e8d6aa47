/*
 * Finds the tab strip and ViewPager of PersonalMyAppointmentActivity by id under a source view and
 * assigns them to its fields. A missing view or a view of the wrong type throws during
 * construction. unbind nulls both fields and clears target, so calling it a second time throws.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvatix.shouhushen.R;

public class PersonalMyAppointmentActivity_ViewBinding implements Unbinder {
  private PersonalMyAppointmentActivity target;

  @UiThread
  public PersonalMyAppointmentActivity_ViewBinding(PersonalMyAppointmentActivity target) {
    // Uses the window's decor view as the source, so the whole activity hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalMyAppointmentActivity_ViewBinding(PersonalMyAppointmentActivity target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalMyAppointmentActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.contentVp = null;
  }
}

/*
 * Assigns the tab strip and the pager of PersonalProvideServiceActivity from its window and nulls
 * both on unbind; no click listeners are bound, so unbind has nothing else to release.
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

public class PersonalProvideServiceActivity_ViewBinding implements Unbinder {
  private PersonalProvideServiceActivity target;

  @UiThread
  public PersonalProvideServiceActivity_ViewBinding(PersonalProvideServiceActivity target) {
    // Searches from the decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalProvideServiceActivity_ViewBinding(PersonalProvideServiceActivity target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalProvideServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.tabLayout = null;
    target.contentVp = null;
  }
}

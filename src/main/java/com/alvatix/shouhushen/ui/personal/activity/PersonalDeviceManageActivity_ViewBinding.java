/*
 * Binds PersonalDeviceManageActivity's tab layout and ViewPager fields to views found by id,
 * searching from the decor view by default. unbind clears both fields and can be called only once.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvatix.shouhushen.R;

public class PersonalDeviceManageActivity_ViewBinding implements Unbinder {
  private PersonalDeviceManageActivity target;

  public PersonalDeviceManageActivity_ViewBinding(PersonalDeviceManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalDeviceManageActivity_ViewBinding(PersonalDeviceManageActivity target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type fails immediately, naming the field in the error message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PersonalDeviceManageActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.contentVp = null;
  }
}

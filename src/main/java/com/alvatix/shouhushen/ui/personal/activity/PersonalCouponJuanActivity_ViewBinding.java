/*
 * Looks up the coupon activity's tab bar and pager by id and stores them in its fields; unbind
 * sets the fields back to null. The one-argument constructor searches from the window's decor
 * view.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvatix.shouhushen.R;

public class PersonalCouponJuanActivity_ViewBinding implements Unbinder {
  private PersonalCouponJuanActivity target;

  public PersonalCouponJuanActivity_ViewBinding(PersonalCouponJuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalCouponJuanActivity_ViewBinding(PersonalCouponJuanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PersonalCouponJuanActivity target = this.target;
    // Unbinding twice is rejected instead of silently repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.contentVp = null;
  }
}

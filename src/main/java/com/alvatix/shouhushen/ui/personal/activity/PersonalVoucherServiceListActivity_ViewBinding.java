/*
 * Binds the tab strip and ViewPager of the shared sliding-tab layout into the service list
 * activity, and nulls them on unbind.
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

public class PersonalVoucherServiceListActivity_ViewBinding implements Unbinder {
  private PersonalVoucherServiceListActivity target;

  @UiThread
  public PersonalVoucherServiceListActivity_ViewBinding(
      PersonalVoucherServiceListActivity target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalVoucherServiceListActivity_ViewBinding(
      PersonalVoucherServiceListActivity target, View source) {
    this.target = target;

    // Both ids must exist in common_sliding_tab_layout with these types, or binding fails with an
    // exception.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalVoucherServiceListActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.contentVp = null;
  }
}

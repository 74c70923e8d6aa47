/*
 * Looks up tabLayout and contentVp for the voucher activity by id and assigns them. It fails fast
 * when a view is missing or has the wrong type, and unbind later nulls them.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvatix.shouhushen.R;

public class PersonalVoucherActivity_ViewBinding implements Unbinder {
  private PersonalVoucherActivity target;

  @UiThread
  public PersonalVoucherActivity_ViewBinding(PersonalVoucherActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalVoucherActivity_ViewBinding(PersonalVoucherActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PersonalVoucherActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.contentVp = null;
  }
}

/*
 * Links PersonalMyOrderActivity's tab layout and view pager fields to their views, found under the
 * activity's decor view by default, and clears them on unbind. Each lookup throws if its id is
 * missing or the view has another type, and a second unbind throws because target is already
 * cleared.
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

public class PersonalMyOrderActivity_ViewBinding implements Unbinder {
  private PersonalMyOrderActivity target;

  @UiThread
  public PersonalMyOrderActivity_ViewBinding(PersonalMyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalMyOrderActivity_ViewBinding(PersonalMyOrderActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalMyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.contentVp = null;
  }
}

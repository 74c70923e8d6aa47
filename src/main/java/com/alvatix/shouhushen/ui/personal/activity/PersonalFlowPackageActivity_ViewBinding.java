/*
 * Finds the tab strip and the view pager in the activity's view tree and assigns them to the
 * activity's fields. The one-argument constructor uses the window's decor view as the search root.
 * unbind nulls both fields and the stored target, and a second call throws IllegalStateException.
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

public class PersonalFlowPackageActivity_ViewBinding implements Unbinder {
  private PersonalFlowPackageActivity target;

  @UiThread
  public PersonalFlowPackageActivity_ViewBinding(PersonalFlowPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalFlowPackageActivity_ViewBinding(PersonalFlowPackageActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFlowPackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.contentVp = null;
  }
}

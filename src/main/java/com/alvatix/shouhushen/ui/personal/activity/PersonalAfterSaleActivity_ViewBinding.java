/*
 * Binds the after-sale list screen's tab layout and view pager to the activity's fields by id
 * within the given root view, and fails if either is missing or has the wrong type. unbind clears
 * both fields once; a second call throws because the target reference is already gone.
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

public class PersonalAfterSaleActivity_ViewBinding implements Unbinder {
  private PersonalAfterSaleActivity target;

  @UiThread
  public PersonalAfterSaleActivity_ViewBinding(PersonalAfterSaleActivity target) {
    // With no root given, the lookup covers the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalAfterSaleActivity_ViewBinding(PersonalAfterSaleActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalAfterSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.contentVp = null;
  }
}

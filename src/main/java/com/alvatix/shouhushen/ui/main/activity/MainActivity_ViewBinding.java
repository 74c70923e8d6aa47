/*
 * Binds MainActivity's pager and bottom tab bar by id from a given view, or from the decor view
 * with the one-argument constructor; findRequiredViewAsType fails if a view is missing or of
 * another type.
 */
package com.alvatix.shouhushen.ui.main.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.common.NotScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", NotScrollViewPager.class);
    target.bottomTabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_tab_layout, "field 'bottomTabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, since target is nulled on the first; afterwards both fields on the
    // activity are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentVp = null;
    target.bottomTabLayout = null;
  }
}

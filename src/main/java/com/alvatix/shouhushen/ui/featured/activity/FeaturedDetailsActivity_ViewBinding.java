/*
 * Looks up the activity's WebView and bottom layout by id in its window and assigns them to its
 * fields; unbind clears those fields again. A binding can be cleared only once: a second unbind
 * call throws, because the target reference is set to null the first time.
 */
package com.alvatix.shouhushen.ui.featured.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.featured.layout.FeaturedBottomLayout;

public class FeaturedDetailsActivity_ViewBinding implements Unbinder {
  private FeaturedDetailsActivity target;

  public FeaturedDetailsActivity_ViewBinding(FeaturedDetailsActivity target) {
    // Uses the window's decor view as the root to search, so any view in the activity layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public FeaturedDetailsActivity_ViewBinding(FeaturedDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name is used in that error message.
    target.featuredWeb = Utils.findRequiredViewAsType(source, R.id.featured_web, "field 'featuredWeb'", WebView.class);
    target.featuredBottomLayout = Utils.findRequiredViewAsType(source, R.id.featured_bottom_layout, "field 'featuredBottomLayout'", FeaturedBottomLayout.class);
  }

  @Override
  public void unbind() {
    FeaturedDetailsActivity target = this.target;
    // The target is nulled before the fields, so a repeat call fails here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.featuredWeb = null;
    target.featuredBottomLayout = null;
  }
}

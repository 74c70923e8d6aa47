/*
 * Connects FeaturedHomeFragment's carousel, header, pager and tab strip fields to views in the
 * inflated layout, and forwards taps on the search row to onViewClicked. unbind clears all of them
 * and removes the listener, and a repeated unbind throws.
 */
package com.alvatix.shouhushen.ui.featured.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.flyco.tablayout.SlidingTabLayout;
import com.alvatix.shouhushen.R;

public class FeaturedHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private FeaturedHomeFragment target;

  /**
   * Held so unbind can remove the search row's click listener.
   */
  private View searchLlView;

  public FeaturedHomeFragment_ViewBinding(final FeaturedHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent from the layout or the view has an unexpected type.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenient_banner, "field 'convenientBanner'", ConvenientBanner.class);
    target.topSearchCl = Utils.findRequiredViewAsType(source, R.id.top_search_cl, "field 'topSearchCl'", ConstraintLayout.class);
    target.featureVp = Utils.findRequiredViewAsType(source, R.id.feature_vp, "field 'featureVp'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.search_ll, "method 'onViewClicked'");
    searchLlView = view;
    // The debouncing listener filters rapid repeat taps before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FeaturedHomeFragment target = this.target;
    // Guard that turns a second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields releases the fragment's references to the destroyed layout.
    target.convenientBanner = null;
    target.topSearchCl = null;
    target.featureVp = null;
    target.slidingTabLayout = null;

    searchLlView.setOnClickListener(null);
    searchLlView = null;
  }
}

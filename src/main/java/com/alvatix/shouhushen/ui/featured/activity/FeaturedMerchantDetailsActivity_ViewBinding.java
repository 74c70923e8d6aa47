/*
 * Connects the activity's fields to views found under a root view and sends clicks on the follow
 * and back views to onViewClicked. The one-argument constructor uses the activity window's decor
 * view as that root. Each findRequired lookup throws if the view is missing or has the wrong type,
 * so the layout must contain every id used here. unbind reverses the binding: it nulls the fields
 * and removes both click listeners.
 */
package com.alvatix.shouhushen.ui.featured.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.featured.layout.FeaturedMerchantDetailsBottomLayout;

public class FeaturedMerchantDetailsActivity_ViewBinding implements Unbinder {
  private FeaturedMerchantDetailsActivity target;

  /**
   * Keeps the back view so unbind can remove its listener.
   */
  private View view7f080095;

  /**
   * Keeps the follow view so unbind can remove its listener.
   */
  private View view7f0801d1;

  public FeaturedMerchantDetailsActivity_ViewBinding(FeaturedMerchantDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeaturedMerchantDetailsActivity_ViewBinding(final FeaturedMerchantDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.topCl = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'topCl'", ConstraintLayout.class);
    target.imageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imageRv'", RecyclerView.class);
    target.merchantIv = Utils.findRequiredViewAsType(source, R.id.merchant_iv, "field 'merchantIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // follow_tv is both a bound field and a click target, so it is found once, cast to TextView
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.follow_tv, "field 'followTv' and method 'onViewClicked'");
    target.followTv = Utils.castView(view, R.id.follow_tv, "field 'followTv'", TextView.class);
    view7f0801d1 = view;
    // Uses a debouncing listener so that a rapid second tap is ignored and cannot trigger
    // onViewClicked twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.focusSituationTv = Utils.findRequiredViewAsType(source, R.id.focus_situation_tv, "field 'focusSituationTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.merchantNameTv = Utils.findRequiredViewAsType(source, R.id.merchant_name_tv, "field 'merchantNameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.businessHoursTv = Utils.findRequiredViewAsType(source, R.id.business_hours_tv, "field 'businessHoursTv'", TextView.class);
    target.merchantBottomLayout = Utils.findRequiredViewAsType(source, R.id.merchant_bottom_layout, "field 'merchantBottomLayout'", FeaturedMerchantDetailsBottomLayout.class);
    // back_iv is bound only for its click and is not assigned to a field.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view7f080095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeaturedMerchantDetailsActivity target = this.target;
    // A second unbind throws, because target is cleared after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topCl = null;
    target.imageRv = null;
    target.merchantIv = null;
    target.nameTv = null;
    target.followTv = null;
    target.focusSituationTv = null;
    target.phoneTv = null;
    target.merchantNameTv = null;
    target.addressTv = null;
    target.businessHoursTv = null;
    target.merchantBottomLayout = null;

    // Removing the listeners stops the views from holding the activity after unbind.
    view7f0801d1.setOnClickListener(null);
    view7f0801d1 = null;
    view7f080095.setOnClickListener(null);
    view7f080095 = null;
  }
}

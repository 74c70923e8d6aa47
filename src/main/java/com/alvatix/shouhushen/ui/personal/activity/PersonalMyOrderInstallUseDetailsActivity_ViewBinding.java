/*
 * Connects the install/use order-details layout to the fields of
 * PersonalMyOrderInstallUseDetailsActivity and sends taps on the apply-return view to the
 * activity's onViewClicked. Every view is required, including the three custom order-detail
 * layouts, so a missing id or a view of another class makes the constructor throw. Only the
 * apply-return view gets a listener, so it alone is kept in a field for unbind to detach. unbind
 * may run once; afterwards all of the activity's bound fields are null.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.personal.layout.MyOrderReturnDetailsLayout;
import com.alvatix.shouhushen.ui.personal.layout.MyOrderUseDetailsLayout;
import com.alvatix.shouhushen.ui.personal.layout.MyOrderWaitInstallDetailsLayout;

public class PersonalMyOrderInstallUseDetailsActivity_ViewBinding implements Unbinder {
  private PersonalMyOrderInstallUseDetailsActivity target;

  /**
   * The apply-return view is held apart from the activity field so its listener can be removed
   * after that field is set to null.
   */
  private View view7f080074;

  @UiThread
  public PersonalMyOrderInstallUseDetailsActivity_ViewBinding(
      PersonalMyOrderInstallUseDetailsActivity target) {
    // Uses the decor view as the root, so every lookup searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalMyOrderInstallUseDetailsActivity_ViewBinding(
      final PersonalMyOrderInstallUseDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The custom layouts are cast to their own classes, so the layout file must declare these
    // exact types at these ids.
    target.myOrderUse = Utils.findRequiredViewAsType(source, R.id.my_order_use, "field 'myOrderUse'", MyOrderUseDetailsLayout.class);
    target.myOrderWaitInstall = Utils.findRequiredViewAsType(source, R.id.my_order_wait_install, "field 'myOrderWaitInstall'", MyOrderWaitInstallDetailsLayout.class);
    target.myOrderReturn = Utils.findRequiredViewAsType(source, R.id.my_order_return, "field 'myOrderReturn'", MyOrderReturnDetailsLayout.class);
    target.costInfoCl = Utils.findRequiredViewAsType(source, R.id.cost_info_cl, "field 'costInfoCl'", ConstraintLayout.class);
    target.depositDescriptionTv = Utils.findRequiredViewAsType(source, R.id.deposit_description_tv, "field 'depositDescriptionTv'", TextView.class);
    target.installBottomCl = Utils.findRequiredViewAsType(source, R.id.install_bottom_cl, "field 'installBottomCl'", ConstraintLayout.class);
    // The apply-return view is looked up once and cast into the field, and the raw reference is
    // saved for unbind.
    view = Utils.findRequiredView(source, R.id.apply_return_tv, "field 'applyReturnTv' and method 'onViewClicked'");
    target.applyReturnTv = Utils.castView(view, R.id.apply_return_tv, "field 'applyReturnTv'", TextView.class);
    view7f080074 = view;
    // Debouncing drops further taps that arrive before the previous one is handled, so a quick
    // double tap starts only one navigation to the return screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.applyServiceTv = Utils.findRequiredViewAsType(source, R.id.apply_service_tv, "field 'applyServiceTv'", TextView.class);
    target.upgradeMealTv = Utils.findRequiredViewAsType(source, R.id.upgrade_meal_tv, "field 'upgradeMealTv'", TextView.class);
    target.mealAmountTv = Utils.findRequiredViewAsType(source, R.id.meal_amount_tv, "field 'mealAmountTv'", TextView.class);
    target.depositTv = Utils.findRequiredViewAsType(source, R.id.deposit_tv, "field 'depositTv'", TextView.class);
    target.installPayAmountTv = Utils.findRequiredViewAsType(source, R.id.install_pay_amount_tv, "field 'installPayAmountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalMyOrderInstallUseDetailsActivity target = this.target;
    // Calling unbind twice throws here, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myOrderUse = null;
    target.myOrderWaitInstall = null;
    target.myOrderReturn = null;
    target.costInfoCl = null;
    target.depositDescriptionTv = null;
    target.installBottomCl = null;
    target.applyReturnTv = null;
    target.applyServiceTv = null;
    target.upgradeMealTv = null;
    target.mealAmountTv = null;
    target.depositTv = null;
    target.installPayAmountTv = null;

    // Done through the saved reference because target.applyReturnTv is already null at this point.
    view7f080074.setOnClickListener(null);
    view7f080074 = null;
  }
}

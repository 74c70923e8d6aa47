/*
 * Binds the views of MonitorPurchaseActivity to its fields and sends clicks from thirteen views to
 * the activity's single onViewClicked method. The constructor searches a root view for each id;
 * every lookup is required, so the layout must already be inflated and must contain all of these
 * ids. Each clickable view is kept in a private field of this class so that unbind can later
 * remove its listener. unbind releases the activity and every view reference, and it may run only
 * once.
 */
package com.alvatix.shouhushen.ui.monitor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class MonitorPurchaseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value means the bindings are already cleared,
   * and unbind checks for it.
   */
  private MonitorPurchaseActivity target;

  /**
   * This field and the twelve View fields below keep a reference to each view that has a click
   * listener. Their only use is in unbind, which removes those listeners.
   */
  private View view7f08016c;

  private View view7f080061;

  private View view7f0803c5;

  private View view7f08019d;

  private View view7f080151;

  private View view7f080153;

  private View view7f080114;

  private View view7f0803d6;

  private View view7f0803a5;

  private View view7f0802fb;

  private View view7f0802fa;

  private View view7f08016b;

  private View view7f08016a;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity window.
   * The activity's content view must be set before this runs, or the required lookups fail.
   */
  public MonitorPurchaseActivity_ViewBinding(MonitorPurchaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so that the anonymous listeners below can capture it and call back into the
   * activity.
   */
  public MonitorPurchaseActivity_ViewBinding(final MonitorPurchaseActivity target, View source) {
    this.target = target;

    // Reused as a temporary holder for each view that needs both a lookup and a listener.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mealCostTv = Utils.findRequiredViewAsType(source, R.id.meal_cost_tv, "field 'mealCostTv'", TextView.class);
    target.totalCostTv = Utils.findRequiredViewAsType(source, R.id.total_cost_tv, "field 'totalCostTv'", TextView.class);
    // A view that is both a field and a click source is looked up once. The description string
    // names both uses, so a missing id reports each of them. castView then checks the view against
    // the field's declared type.
    view = Utils.findRequiredView(source, R.id.deposit_cost_tv, "field 'depositCostTv' and method 'onViewClicked'");
    target.depositCostTv = Utils.castView(view, R.id.deposit_cost_tv, "field 'depositCostTv'", TextView.class);
    // Stored before the listener is attached, so unbind can always reach every view that has a
    // listener.
    view7f08016c = view;
    // Each listener is a DebouncingOnClickListener, which drops repeated clicks that arrive in
    // quick succession. Every listener passes the clicked view to the same onViewClicked, so that
    // method has to tell the sources apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.payableTv = Utils.findRequiredViewAsType(source, R.id.payable_tv, "field 'payableTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.totalDescribeTv = Utils.findRequiredViewAsType(source, R.id.total_describe_tv, "field 'totalDescribeTv'", TextView.class);
    target.mealNumTv = Utils.findRequiredViewAsType(source, R.id.meal_num_tv, "field 'mealNumTv'", TextView.class);
    target.mealDeviceValueTv = Utils.findRequiredViewAsType(source, R.id.meal_device_value_tv, "field 'mealDeviceValueTv'", TextView.class);
    target.mealValueTv = Utils.findRequiredViewAsType(source, R.id.meal_value_tv, "field 'mealValueTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.advert_iv, "field 'advertIv' and method 'onViewClicked'");
    target.advertIv = Utils.castView(view, R.id.advert_iv, "field 'advertIv'", ImageView.class);
    view7f080061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The coupon EditText and its tip and check views are bound as fields only; no click handling
    // is attached to them here.
    target.couponEt = Utils.findRequiredViewAsType(source, R.id.coupon_et, "field 'couponEt'", EditText.class);
    target.inputTipsTv = Utils.findRequiredViewAsType(source, R.id.input_tips_tv, "field 'inputTipsTv'", TextView.class);
    target.couponCorrectIv = Utils.findRequiredViewAsType(source, R.id.coupon_correct_iv, "field 'couponCorrectIv'", ImageView.class);
    target.curr_flow_package_cl = Utils.findRequiredViewAsType(source, R.id.curr_flow_package_cl, "field 'curr_flow_package_cl'", ConstraintLayout.class);
    // promptlyEffectLl and endEffectLl are both clickable containers. Their icons, endEffectIv and
    // promptlyEffectIv, are bound as plain fields just below.
    view = Utils.findRequiredView(source, R.id.promptly_effect_ll, "field 'promptlyEffectLl' and method 'onViewClicked'");
    target.promptlyEffectLl = Utils.castView(view, R.id.promptly_effect_ll, "field 'promptlyEffectLl'", LinearLayout.class);
    view7f0803c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_effect_ll, "field 'endEffectLl' and method 'onViewClicked'");
    target.endEffectLl = Utils.castView(view, R.id.end_effect_ll, "field 'endEffectLl'", LinearLayout.class);
    view7f08019d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.endEffectIv = Utils.findRequiredViewAsType(source, R.id.end_effect_iv, "field 'endEffectIv'", ImageView.class);
    target.promptlyEffectIv = Utils.findRequiredViewAsType(source, R.id.promptly_effect_iv, "field 'promptlyEffectIv'", ImageView.class);
    target.currFlowPackageDetailsTv = Utils.findRequiredViewAsType(source, R.id.curr_flow_package_details_tv, "field 'currFlowPackageDetailsTv'", TextView.class);
    target.couponAmountTv = Utils.findRequiredViewAsType(source, R.id.coupon_amount_tv, "field 'couponAmountTv'", TextView.class);
    target.monthNumTv = Utils.findRequiredViewAsType(source, R.id.month_num_tv, "field 'monthNumTv'", TextView.class);
    target.depositDescriptionTv = Utils.findRequiredViewAsType(source, R.id.deposit_description_tv, "field 'depositDescriptionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_juan_amount_tv, "field 'couponJuanAmountTv' and method 'onViewClicked'");
    target.couponJuanAmountTv = Utils.castView(view, R.id.coupon_juan_amount_tv, "field 'couponJuanAmountTv'", TextView.class);
    view7f080151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_select_iv, "field 'couponSelectIv' and method 'onViewClicked'");
    target.couponSelectIv = Utils.castView(view, R.id.coupon_select_iv, "field 'couponSelectIv'", ImageView.class);
    view7f080153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on, each view is only a click source. The activity has no field for it, so the
    // private field in this class is the only reference kept.
    view = Utils.findRequiredView(source, R.id.confirm_pay_tv, "method 'onViewClicked'");
    view7f080114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reduce_tv, "method 'onViewClicked'");
    view7f0803d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.plus_tv, "method 'onViewClicked'");
    view7f0803a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.month_reduce_tv, "method 'onViewClicked'");
    view7f0802fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.month_plus_tv, "method 'onViewClicked'");
    view7f0802fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // deposit_cost_title_tv and deposit_cost_iv send clicks to the same handler as depositCostTv
    // above. All three of these views share one onViewClicked call.
    view = Utils.findRequiredView(source, R.id.deposit_cost_title_tv, "method 'onViewClicked'");
    view7f08016b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.deposit_cost_iv, "method 'onViewClicked'");
    view7f08016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MonitorPurchaseActivity target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so the bound state is marked released before
    // any other step.
    this.target = null;

    // After this point the activity's view fields are null. Any activity code that runs after
    // unbind and reads them without a null check will throw.
    target.recyclerView = null;
    target.mealCostTv = null;
    target.totalCostTv = null;
    target.depositCostTv = null;
    target.payableTv = null;
    target.totalTv = null;
    target.totalDescribeTv = null;
    target.mealNumTv = null;
    target.mealDeviceValueTv = null;
    target.mealValueTv = null;
    target.advertIv = null;
    target.couponEt = null;
    target.inputTipsTv = null;
    target.couponCorrectIv = null;
    target.curr_flow_package_cl = null;
    target.promptlyEffectLl = null;
    target.endEffectLl = null;
    target.endEffectIv = null;
    target.promptlyEffectIv = null;
    target.currFlowPackageDetailsTv = null;
    target.couponAmountTv = null;
    target.monthNumTv = null;
    target.depositDescriptionTv = null;
    target.couponJuanAmountTv = null;
    target.couponSelectIv = null;

    // Each listener is removed before its reference is dropped; once the field is null, that
    // listener can no longer be reached. Removing the listener also stops the view from calling
    // onViewClicked on the released activity.
    view7f08016c.setOnClickListener(null);
    view7f08016c = null;
    view7f080061.setOnClickListener(null);
    view7f080061 = null;
    view7f0803c5.setOnClickListener(null);
    view7f0803c5 = null;
    view7f08019d.setOnClickListener(null);
    view7f08019d = null;
    view7f080151.setOnClickListener(null);
    view7f080151 = null;
    view7f080153.setOnClickListener(null);
    view7f080153 = null;
    view7f080114.setOnClickListener(null);
    view7f080114 = null;
    view7f0803d6.setOnClickListener(null);
    view7f0803d6 = null;
    view7f0803a5.setOnClickListener(null);
    view7f0803a5 = null;
    view7f0802fb.setOnClickListener(null);
    view7f0802fb = null;
    view7f0802fa.setOnClickListener(null);
    view7f0802fa = null;
    view7f08016b.setOnClickListener(null);
    view7f08016b = null;
    view7f08016a.setOnClickListener(null);
    view7f08016a = null;
  }
}

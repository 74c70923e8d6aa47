/*
 * Connects the sixteen annotated view fields of the pay-mode dialog to their views in the inflated
 * layout, and sets them back to null on unbind. The dialog reads these fields in onCreateView,
 * setRenewMealData and updateCouponJuanShow, so any type-1 recalculation after unbind would reach
 * null views. Binding happens once per inflated view. The Unbinder returned to the dialog is the
 * only object that can clear the fields again.
 */
package com.alvatix.shouhushen.ui.monitor.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class MonitorPurchasePayModeDialogFragment_ViewBinding implements Unbinder {
  private MonitorPurchasePayModeDialogFragment target;

  @UiThread
  public MonitorPurchasePayModeDialogFragment_ViewBinding(
      MonitorPurchasePayModeDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the layout lacks the id or the view has another type, so
    // layout changes must keep every one of these ids and types.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.confirmPayBtn = Utils.findRequiredViewAsType(source, R.id.confirm_pay_btn, "field 'confirmPayBtn'", Button.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    // The renewal section container; the dialog toggles only its visibility.
    target.renewMealCl = Utils.findRequiredViewAsType(source, R.id.renew_meal_cl, "field 'renewMealCl'", ConstraintLayout.class);
    target.paymentAmountTv = Utils.findRequiredViewAsType(source, R.id.payment_amount_tv, "field 'paymentAmountTv'", TextView.class);
    target.couponEt = Utils.findRequiredViewAsType(source, R.id.coupon_et, "field 'couponEt'", EditText.class);
    target.inputTipsTv = Utils.findRequiredViewAsType(source, R.id.input_tips_tv, "field 'inputTipsTv'", TextView.class);
    target.couponCorrectIv = Utils.findRequiredViewAsType(source, R.id.coupon_correct_iv, "field 'couponCorrectIv'", ImageView.class);
    target.mealContentTv = Utils.findRequiredViewAsType(source, R.id.meal_content_tv, "field 'mealContentTv'", TextView.class);
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'monthTv'", TextView.class);
    target.payCostTv = Utils.findRequiredViewAsType(source, R.id.pay_cost_tv, "field 'payCostTv'", TextView.class);
    target.couponAmountTv = Utils.findRequiredViewAsType(source, R.id.coupon_amount_tv, "field 'couponAmountTv'", TextView.class);
    target.totalCostTv = Utils.findRequiredViewAsType(source, R.id.total_cost_tv, "field 'totalCostTv'", TextView.class);
    target.totalDescribeTv = Utils.findRequiredViewAsType(source, R.id.total_describe_tv, "field 'totalDescribeTv'", TextView.class);
    target.couponJuanAmountTv = Utils.findRequiredViewAsType(source, R.id.coupon_juan_amount_tv, "field 'couponJuanAmountTv'", TextView.class);
    target.couponSelectIv = Utils.findRequiredViewAsType(source, R.id.coupon_select_iv, "field 'couponSelectIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorPurchasePayModeDialogFragment target = this.target;
    // A second unbind throws, so the dialog must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes every later unbind call take the throwing branch.
    this.target = null;

    // Clearing each field releases the view tree held by the dialog.
    target.contentRv = null;
    target.confirmPayBtn = null;
    target.closeIv = null;
    target.renewMealCl = null;
    target.paymentAmountTv = null;
    target.couponEt = null;
    target.inputTipsTv = null;
    target.couponCorrectIv = null;
    target.mealContentTv = null;
    target.monthTv = null;
    target.payCostTv = null;
    target.couponAmountTv = null;
    target.totalCostTv = null;
    target.totalDescribeTv = null;
    target.couponJuanAmountTv = null;
    target.couponSelectIv = null;
  }
}

/*
 * ButterKnife.bind constructs this binding for a PersonalFlowPackageAdapter holder: its
 * constructor finds the seventeen views of a package card in the inflated row, casting each to its
 * declared type, and unbind sets all seventeen back to null. Adding a @BindView field to the
 * holder needs a matching lookup here and a matching null in unbind.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalFlowPackageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalFlowPackageAdapter.ViewHolder target;

  public PersonalFlowPackageAdapter$ViewHolder_ViewBinding(PersonalFlowPackageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view there is not the requested
    // class, so a layout change surfaces when the first holder is created rather than at bind
    // time.
    target.mealNameTitleTv = Utils.findRequiredViewAsType(source, R.id.meal_name_title_tv, "field 'mealNameTitleTv'", TextView.class);
    target.mealTv = Utils.findRequiredViewAsType(source, R.id.meal_tv, "field 'mealTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.surplusTv = Utils.findRequiredViewAsType(source, R.id.surplus_tv, "field 'surplusTv'", TextView.class);
    // flowProgress is a ProgressBar whose max and progress the adapter sets for each row.
    target.flowProgress = Utils.findRequiredViewAsType(source, R.id.flow_progress, "field 'flowProgress'", ProgressBar.class);
    target.useDetailsTitleTv = Utils.findRequiredViewAsType(source, R.id.use_details_title_tv, "field 'useDetailsTitleTv'", TextView.class);
    target.useDetailsTv = Utils.findRequiredViewAsType(source, R.id.use_details_tv, "field 'useDetailsTv'", TextView.class);
    target.changeTv = Utils.findRequiredViewAsType(source, R.id.change_tv, "field 'changeTv'", TextView.class);
    target.renewTv = Utils.findRequiredViewAsType(source, R.id.renew_tv, "field 'renewTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.activateTv = Utils.findRequiredViewAsType(source, R.id.activate_tv, "field 'activateTv'", TextView.class);
    target.returnTv = Utils.findRequiredViewAsType(source, R.id.return_tv, "field 'returnTv'", TextView.class);
    target.renewedTv = Utils.findRequiredViewAsType(source, R.id.renewed_tv, "field 'renewedTv'", TextView.class);
    target.bindingTv = Utils.findRequiredViewAsType(source, R.id.binding_tv, "field 'bindingTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.orderSnTv = Utils.findRequiredViewAsType(source, R.id.orderSn_tv, "field 'orderSnTv'", TextView.class);
    // editIv is the only image view; its click is wired in the adapter's onBindViewHolder.
    target.editIv = Utils.findRequiredViewAsType(source, R.id.edit_iv, "field 'editIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonalFlowPackageAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes the binding one-shot: a repeated unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mealNameTitleTv = null;
    target.mealTv = null;
    target.timeTv = null;
    target.surplusTv = null;
    target.flowProgress = null;
    target.useDetailsTitleTv = null;
    target.useDetailsTv = null;
    target.changeTv = null;
    target.renewTv = null;
    target.statusTv = null;
    target.activateTv = null;
    target.returnTv = null;
    target.renewedTv = null;
    target.bindingTv = null;
    target.orderTimeTv = null;
    target.orderSnTv = null;
    target.editIv = null;
  }
}

/*
 * ButterKnife.bind constructs this binding for a PersonalFlowBuyDetailsAdapter holder: the
 * constructor looks up seven views in the inflated row and stores them in the holder, and unbind
 * clears them.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalFlowBuyDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalFlowBuyDetailsAdapter.ViewHolder target;

  public PersonalFlowBuyDetailsAdapter$ViewHolder_ViewBinding(
      PersonalFlowBuyDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The two divider lines are kept as plain View, so findRequiredView does not cast them; the
    // text fields use findRequiredViewAsType, which throws if an id is missing or the view has
    // another type.
    target.topLineView = Utils.findRequiredView(source, R.id.top_line_view, "field 'topLineView'");
    target.bottomLineView = Utils.findRequiredView(source, R.id.bottom_line_view, "field 'bottomLineView'");
    target.mealTv = Utils.findRequiredViewAsType(source, R.id.meal_tv, "field 'mealTv'", TextView.class);
    target.numbersTv = Utils.findRequiredViewAsType(source, R.id.numbers_tv, "field 'numbersTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.endTime_tv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTime_tv'", TextView.class);
    target.processTv = Utils.findRequiredViewAsType(source, R.id.process_tv, "field 'processTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalFlowBuyDetailsAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLineView = null;
    target.bottomLineView = null;
    target.mealTv = null;
    target.numbersTv = null;
    target.startTimeTv = null;
    target.endTime_tv = null;
    target.processTv = null;
  }
}

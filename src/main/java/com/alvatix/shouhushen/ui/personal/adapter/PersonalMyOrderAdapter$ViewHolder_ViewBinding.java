/*
 * Wires each view field of a PersonalMyOrderAdapter row holder to its widget in the order row
 * layout, and clears those fields again. The constructor looks up thirteen ids under the given
 * source view and assigns the results straight into the holder's package-visible fields. unbind
 * then drops every one of those references. The holder's fields, these ids and the layout must
 * agree: an id missing from the layout makes the lookup fail with an exception that names the
 * field.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalMyOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It stays non-null from construction until unbind, and null afterwards
   * marks this binding as spent.
   */
  private PersonalMyOrderAdapter.ViewHolder target;

  public PersonalMyOrderAdapter$ViewHolder_ViewBinding(PersonalMyOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted description only appears in the exception message, raised when the id is absent
    // under source or the widget found is not a TextView.
    target.numbersTv = Utils.findRequiredViewAsType(source, R.id.numbers_tv, "field 'numbersTv'", TextView.class);
    target.orderStatusNameTv = Utils.findRequiredViewAsType(source, R.id.order_status_name_tv, "field 'orderStatusNameTv'", TextView.class);
    // numbersView is fetched as a plain View with no type check, so the layout may use any widget
    // for it.
    target.numbersView = Utils.findRequiredView(source, R.id.numbers_view, "field 'numbersView'");
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.numTitleTv = Utils.findRequiredViewAsType(source, R.id.num_title_tv, "field 'numTitleTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.mealTitleTv = Utils.findRequiredViewAsType(source, R.id.meal_title_tv, "field 'mealTitleTv'", TextView.class);
    target.mealTv = Utils.findRequiredViewAsType(source, R.id.meal_tv, "field 'mealTv'", TextView.class);
    target.actualAmountTv = Utils.findRequiredViewAsType(source, R.id.actual_amount_tv, "field 'actualAmountTv'", TextView.class);
    target.amountDetailTv = Utils.findRequiredViewAsType(source, R.id.amount_detail_tv, "field 'amountDetailTv'", TextView.class);
    target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalMyOrderAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numbersTv = null;
    target.orderStatusNameTv = null;
    target.numbersView = null;
    target.imgLeft = null;
    target.nameTv = null;
    target.numTitleTv = null;
    target.numTv = null;
    target.mealTitleTv = null;
    target.mealTv = null;
    target.actualAmountTv = null;
    target.amountDetailTv = null;
    target.payTv = null;
    target.cancelTv = null;
  }
}

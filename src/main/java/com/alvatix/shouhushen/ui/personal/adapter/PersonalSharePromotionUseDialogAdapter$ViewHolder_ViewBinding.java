/*
 * Finds the five text views of one share-promotion row inside the inflated row view and stores
 * them in the holder's fields. unbind later clears those fields again. The constructor runs once
 * per holder before its views are used, and unbind may run only once per binding.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalSharePromotionUseDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private PersonalSharePromotionUseDialogAdapter.ViewHolder target;

  @UiThread
  public PersonalSharePromotionUseDialogAdapter$ViewHolder_ViewBinding(PersonalSharePromotionUseDialogAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not a TextView, so
    // a layout that drops one of these ids fails as soon as a row is created.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.reduceTv = Utils.findRequiredViewAsType(source, R.id.reduce_tv, "field 'reduceTv'", TextView.class);
    target.mealNumTv = Utils.findRequiredViewAsType(source, R.id.meal_num_tv, "field 'mealNumTv'", TextView.class);
    target.plusTv = Utils.findRequiredViewAsType(source, R.id.plus_tv, "field 'plusTv'", TextView.class);
    target.flowTv = Utils.findRequiredViewAsType(source, R.id.flow_tv, "field 'flowTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalSharePromotionUseDialogAdapter.ViewHolder target = this.target;
    // A repeated call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.reduceTv = null;
    target.mealNumTv = null;
    target.plusTv = null;
    target.flowTv = null;
  }
}

/*
 * Binds the list, the three header text views and the two buttons of the package-details screen to
 * the activity. Both buttons send clicks to the same onViewClicked method, and the activity tells
 * them apart by view id. The button views are kept only so that unbind can detach their listeners.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalFlowPackageDetailsActivity_ViewBinding implements Unbinder {
  private PersonalFlowPackageDetailsActivity target;

  private View upgradeMealBtn;

  private View renewBtn;

  @UiThread
  public PersonalFlowPackageDetailsActivity_ViewBinding(PersonalFlowPackageDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalFlowPackageDetailsActivity_ViewBinding(
      final PersonalFlowPackageDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.effectTimeTv = Utils.findRequiredViewAsType(source, R.id.effect_time_tv, "field 'effectTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.mealNameTv = Utils.findRequiredViewAsType(source, R.id.meal_name_tv, "field 'mealNameTv'", TextView.class);
    // findRequiredView throws if the layout lacks this id, and its error message names method
    // 'onViewClicked'.
    view = Utils.findRequiredView(source, R.id.upgrade_meal_btn, "method 'onViewClicked'");
    upgradeMealBtn = view;
    // DebouncingOnClickListener ignores a click that arrives right after one it has just handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.renew_btn, "method 'onViewClicked'");
    renewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFlowPackageDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.effectTimeTv = null;
    target.endTimeTv = null;
    target.mealNameTv = null;

    // Clearing the listeners drops the views' references to the anonymous listeners, which hold
    // the final target activity.
    upgradeMealBtn.setOnClickListener(null);
    upgradeMealBtn = null;
    renewBtn.setOnClickListener(null);
    renewBtn = null;
  }
}

/*
 * Connects the scan-list screen's fields and clicks to its layout. The constructor looks up each
 * view by id, stores the five views in the activity's fields and gives three views debouncing
 * listeners that all call the same onViewClicked. unbind undoes this: it clears the fields,
 * detaches the listeners and refuses to run twice.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

@UiThread
public class PersonalDeviceScanCodeListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there is what rejects a second call.
   */
  private PersonalDeviceScanCodeListActivity target;

  private View mealGroupBtnView;

  private View confirmBtnView;

  private View deviceAddClView;

  @UiThread
  public PersonalDeviceScanCodeListActivity_ViewBinding(
      PersonalDeviceScanCodeListActivity target) {
    // Binding against the window's decor view searches the whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDeviceScanCodeListActivity_ViewBinding(
      final PersonalDeviceScanCodeListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is missing or of the wrong
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.meal_group_btn, "field 'mealGroupBtn' and method 'onViewClicked'");
    target.mealGroupBtn = Utils.castView(view, R.id.meal_group_btn, "field 'mealGroupBtn'", Button.class);
    mealGroupBtnView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressEditCl = Utils.findRequiredViewAsType(source, R.id.address_edit_cl, "field 'addressEditCl'", ConstraintLayout.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", EditText.class);
    // device_add_cl has a click handler but no field; the view is kept only so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.device_add_cl, "method 'onViewClicked'");
    deviceAddClView = view;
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
    PersonalDeviceScanCodeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mealGroupBtn = null;
    target.confirmBtn = null;
    target.addressEditCl = null;
    target.addressEt = null;

    // Detaching the listeners stops the views from holding closures that reference the activity.
    mealGroupBtnView.setOnClickListener(null);
    mealGroupBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    deviceAddClView.setOnClickListener(null);
    deviceAddClView = null;
  }
}

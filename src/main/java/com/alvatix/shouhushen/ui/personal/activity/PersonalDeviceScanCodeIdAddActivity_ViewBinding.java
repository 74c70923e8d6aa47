/*
 * Binds the manual-entry page's serial EditText and routes confirm button clicks to onViewClicked
 * through a debouncing listener. unbind clears the field and the listener, and throws if it is
 * called twice.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalDeviceScanCodeIdAddActivity_ViewBinding implements Unbinder {
  private PersonalDeviceScanCodeIdAddActivity target;

  private View view7f080111;

  @UiThread
  public PersonalDeviceScanCodeIdAddActivity_ViewBinding(
      PersonalDeviceScanCodeIdAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDeviceScanCodeIdAddActivity_ViewBinding(
      final PersonalDeviceScanCodeIdAddActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the layout has no view with that id.
    target.deviceIdEt = Utils.findRequiredViewAsType(source, R.id.device_id_et, "field 'deviceIdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
    view7f080111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDeviceScanCodeIdAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceIdEt = null;

    // The button is kept so that its listener, which holds the activity, can be detached.
    view7f080111.setOnClickListener(null);
    view7f080111 = null;
  }
}

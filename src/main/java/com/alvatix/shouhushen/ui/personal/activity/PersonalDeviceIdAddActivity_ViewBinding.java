/*
 * Binds PersonalDeviceIdAddActivity's serial-number text view and routes clicks on the confirm
 * button to onViewClicked. The one-argument constructor searches the window's decor view, and
 * unbind clears the field and the listener. The confirm button itself is held only so its listener
 * can be removed later.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalDeviceIdAddActivity_ViewBinding implements Unbinder {
  private PersonalDeviceIdAddActivity target;

  private View confirmBtnView;

  public PersonalDeviceIdAddActivity_ViewBinding(PersonalDeviceIdAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalDeviceIdAddActivity_ViewBinding(final PersonalDeviceIdAddActivity target,
      View source) {
    this.target = target;

    View view;
    target.serialNumberTv = Utils.findRequiredViewAsType(source, R.id.serial_number_tv, "field 'serialNumberTv'", TextView.class);
    // The confirm button has no field in the activity; only its click handler is wired, so the
    // view is held here for unbind.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
    confirmBtnView = view;
    // Debouncing drops quick repeat taps, which would otherwise submit the same device add several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDeviceIdAddActivity target = this.target;
    // A cleared target means unbind already ran; calling it again throws instead of touching null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serialNumberTv = null;

    // Removing the listener drops the view's reference to the activity.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}

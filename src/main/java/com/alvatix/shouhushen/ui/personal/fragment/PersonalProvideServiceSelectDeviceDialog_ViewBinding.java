/*
 * Looks up the dialog's title, list and confirm button by id in the given root view and assigns
 * them to the dialog's fields. unbind() sets those fields back to null. Each lookup throws when
 * its id is missing or the view has the wrong type.
 */
package com.alvatix.shouhushen.ui.personal.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalProvideServiceSelectDeviceDialog_ViewBinding implements Unbinder {
  private PersonalProvideServiceSelectDeviceDialog target;

  @UiThread
  public PersonalProvideServiceSelectDeviceDialog_ViewBinding(
      PersonalProvideServiceSelectDeviceDialog target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalProvideServiceSelectDeviceDialog target = this.target;
    // The target is cleared before the fields are, so a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentRv = null;
    target.confirmBtn = null;
  }
}

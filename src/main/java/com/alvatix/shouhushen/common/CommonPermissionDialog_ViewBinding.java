/*
 * Looks up the three views of CommonPermissionDialog by id in the inflated view and stores them on
 * the dialog's fields; unbind sets them back to null. A binding can be cleared only once, because
 * unbind drops its target reference before clearing the fields.
 */
package com.alvatix.shouhushen.common;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class CommonPermissionDialog_ViewBinding implements Unbinder {
  private CommonPermissionDialog target;

  public CommonPermissionDialog_ViewBinding(CommonPermissionDialog target, View source) {
    this.target = target;

    target.msgTv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msgTv'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_Btn, "field 'sureBtn'", Button.class);
  }

  @Override
  public void unbind() {
    CommonPermissionDialog target = this.target;
    // A second unbind finds the target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgTv = null;
    target.cancelBtn = null;
    target.sureBtn = null;
  }
}

/*
 * Looks up the five views of one machine row in the nested device list (name, status text, and the
 * more, monitor and edit icons) and stores them in the sub holder. unbind nulls them and may run
 * only once; a second call throws IllegalStateException.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalMyDeviceAdapter$SubAdapter$SubViewHolder_ViewBinding implements Unbinder {
  private PersonalMyDeviceAdapter.SubAdapter.SubViewHolder target;

  /**
   * Every id is required: a missing view or one of another class makes findRequiredViewAsType
   * throw, naming the field.
   */
  public PersonalMyDeviceAdapter$SubAdapter$SubViewHolder_ViewBinding(
      PersonalMyDeviceAdapter.SubAdapter.SubViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.activateTv = Utils.findRequiredViewAsType(source, R.id.activate_tv, "field 'activateTv'", TextView.class);
    target.moreIv = Utils.findRequiredViewAsType(source, R.id.more_iv, "field 'moreIv'", ImageView.class);
    target.monitorIv = Utils.findRequiredViewAsType(source, R.id.monitor_iv, "field 'monitorIv'", ImageView.class);
    target.editIv = Utils.findRequiredViewAsType(source, R.id.edit_iv, "field 'editIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonalMyDeviceAdapter.SubAdapter.SubViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.activateTv = null;
    target.moreIv = null;
    target.monitorIv = null;
    target.editIv = null;
  }
}

package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

/**
 * Binds the name_tv text and the select_iv image into the holder; a layout without those ids makes
 * the lookup throw at construction.
 */
public class PersonalDeviceSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalDeviceSelectAdapter.ViewHolder target;

  public PersonalDeviceSelectAdapter$ViewHolder_ViewBinding(PersonalDeviceSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonalDeviceSelectAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.selectIv = null;
  }
}

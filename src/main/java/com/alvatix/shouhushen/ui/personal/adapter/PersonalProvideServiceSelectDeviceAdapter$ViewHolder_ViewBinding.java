/*
 * Binds a select-device row holder's name TextView and selection ImageView to views found by id in
 * the row's view, and clears both on unbind. Fields are filled in the constructor. A second unbind
 * throws IllegalStateException because the first call already nulled the stored target.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalProvideServiceSelectDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalProvideServiceSelectDeviceAdapter.ViewHolder target;

  @UiThread
  public PersonalProvideServiceSelectDeviceAdapter$ViewHolder_ViewBinding(PersonalProvideServiceSelectDeviceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    // The selection icon must be an ImageView in the layout, or the typed lookup fails.
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonalProvideServiceSelectDeviceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.selectIv = null;
  }
}

/*
 * Looks up the four views of a flow package details row by id inside the given root view and
 * stores them in the holder's fields. unbind later sets those same fields to null. It may run only
 * once: the first call clears target, so a second call throws IllegalStateException.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalFlowPackageDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalFlowPackageDetailsAdapter.ViewHolder target;

  /**
   * Each lookup is required. Utils.findRequiredViewAsType throws if source has no view with that
   * id or the view is not of the given class, and the message names the field.
   */
  public PersonalFlowPackageDetailsAdapter$ViewHolder_ViewBinding(
      PersonalFlowPackageDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.serialNumberTv = Utils.findRequiredViewAsType(source, R.id.serial_number_tv, "field 'serialNumberTv'", TextView.class);
    target.flowProgress = Utils.findRequiredViewAsType(source, R.id.flow_progress, "field 'flowProgress'", ProgressBar.class);
    target.useDetailsTitleTv = Utils.findRequiredViewAsType(source, R.id.use_details_title_tv, "field 'useDetailsTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalFlowPackageDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.serialNumberTv = null;
    target.flowProgress = null;
    target.useDetailsTitleTv = null;
  }
}

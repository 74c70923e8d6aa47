/*
 * Binds a meal row holder's name and count TextViews to views found by id in the row's view, and
 * nulls them on unbind. Binding happens in the constructor. unbind may run only once, since it
 * clears the stored target and a repeat call throws IllegalStateException.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalScanCodeSelectMealDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalScanCodeSelectMealDialogAdapter.ViewHolder target;

  @UiThread
  public PersonalScanCodeSelectMealDialogAdapter$ViewHolder_ViewBinding(PersonalScanCodeSelectMealDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalScanCodeSelectMealDialogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.numTv = null;
  }
}

/*
 * Binds the two TextViews of a device-serial row holder to views found by id in the row's view,
 * and clears them on unbind. The constructor fills the holder's fields right away. unbind works
 * once only, because it nulls the stored target and a second call throws IllegalStateException.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalProvideServiceDetailsSerialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalProvideServiceDetailsSerialAdapter.ViewHolder target;

  @UiThread
  public PersonalProvideServiceDetailsSerialAdapter$ViewHolder_ViewBinding(PersonalProvideServiceDetailsSerialAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view is not a
    // TextView, so the layout and these fields must stay in step.
    target.numbersTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numbersTv'", TextView.class);
    target.numberTitleTv = Utils.findRequiredViewAsType(source, R.id.number_title_tv, "field 'numberTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalProvideServiceDetailsSerialAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numbersTv = null;
    target.numberTitleTv = null;
  }
}

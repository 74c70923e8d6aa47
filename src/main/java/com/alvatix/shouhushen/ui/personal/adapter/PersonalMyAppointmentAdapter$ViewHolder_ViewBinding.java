/*
 * Looks up the seven views of an appointment row by id: the text views, the image, and the two
 * ConstraintLayout sections. It stores them in the holder, and unbind sets the same fields back to
 * null.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalMyAppointmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalMyAppointmentAdapter.ViewHolder target;

  /**
   * Every lookup is required. A missing id or a view of the wrong class makes
   * findRequiredViewAsType throw, naming the field in the message, so the layout must contain all
   * seven ids.
   */
  public PersonalMyAppointmentAdapter$ViewHolder_ViewBinding(PersonalMyAppointmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.merchantsNameTv = Utils.findRequiredViewAsType(source, R.id.merchants_name_tv, "field 'merchantsNameTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.userAppointmentTimeTv = Utils.findRequiredViewAsType(source, R.id.user_appointment_time_tv, "field 'userAppointmentTimeTv'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.appointmentSuccessTv = Utils.findRequiredViewAsType(source, R.id.appointment_success_tv, "field 'appointmentSuccessTv'", TextView.class);
    target.appointmentCl = Utils.findRequiredViewAsType(source, R.id.appointment_cl, "field 'appointmentCl'", ConstraintLayout.class);
    target.preorderCl = Utils.findRequiredViewAsType(source, R.id.preorder_cl, "field 'preorderCl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PersonalMyAppointmentAdapter.ViewHolder target = this.target;
    // target is set to null after the first call, so a second unbind throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.merchantsNameTv = null;
    target.nameTv = null;
    target.userAppointmentTimeTv = null;
    target.imgLeft = null;
    target.appointmentSuccessTv = null;
    target.appointmentCl = null;
    target.preorderCl = null;
  }
}

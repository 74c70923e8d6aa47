/*
 * Finds the text views, the cover image and the two alternative containers of one appointment row,
 * and stores them in the holder's fields. unbind clears them again. The adapter needs both
 * containers, because it shows one or the other in each row.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalUserAppointmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, so a later unbind call can detect that the
   * bindings are already gone.
   */
  private PersonalUserAppointmentAdapter.ViewHolder target;

  @UiThread
  public PersonalUserAppointmentAdapter$ViewHolder_ViewBinding(PersonalUserAppointmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is absent or the view has a different type.
    // This ties every field to an id in the row layout.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.userPhoneTv = Utils.findRequiredViewAsType(source, R.id.user_phone_tv, "field 'userPhoneTv'", TextView.class);
    target.userAppointmentTimeTv = Utils.findRequiredViewAsType(source, R.id.user_appointment_time_tv, "field 'userAppointmentTimeTv'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.appointmentUserTv = Utils.findRequiredViewAsType(source, R.id.appointment_user_tv, "field 'appointmentUserTv'", TextView.class);
    target.appointmentPhoneTv = Utils.findRequiredViewAsType(source, R.id.appointment_phone_tv, "field 'appointmentPhoneTv'", TextView.class);
    target.appointmentTimeTv = Utils.findRequiredViewAsType(source, R.id.appointment_time_tv, "field 'appointmentTimeTv'", TextView.class);
    // Both containers must be present in the layout, even though a bound row shows only one of
    // them.
    target.appointmentCl = Utils.findRequiredViewAsType(source, R.id.appointment_cl, "field 'appointmentCl'", ConstraintLayout.class);
    target.preorderCl = Utils.findRequiredViewAsType(source, R.id.preorder_cl, "field 'preorderCl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalUserAppointmentAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.userNameTv = null;
    target.userPhoneTv = null;
    target.userAppointmentTimeTv = null;
    target.imgLeft = null;
    target.appointmentUserTv = null;
    target.appointmentPhoneTv = null;
    target.appointmentTimeTv = null;
    target.appointmentCl = null;
    target.preorderCl = null;
  }
}

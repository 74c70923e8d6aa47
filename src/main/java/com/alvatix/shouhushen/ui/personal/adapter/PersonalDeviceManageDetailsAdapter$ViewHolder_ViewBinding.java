/*
 * Binds the timeline row holder's fifteen views by resource id: the connector lines, the icon, the
 * process text, and title and value text pairs for number, user, phone, time and address. Fields
 * typed as plain View use findRequiredView and only check that the view exists. The other fields
 * are also checked against their widget type. unbind nulls every field and then the target, so a
 * repeated call throws.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalDeviceManageDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and the null check in unbind relies on this.
   */
  private PersonalDeviceManageDetailsAdapter.ViewHolder target;

  public PersonalDeviceManageDetailsAdapter$ViewHolder_ViewBinding(
      PersonalDeviceManageDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.topLineView = Utils.findRequiredView(source, R.id.top_line_view, "field 'topLineView'");
    target.processIv = Utils.findRequiredViewAsType(source, R.id.processIv, "field 'processIv'", ImageView.class);
    target.bottomLineView = Utils.findRequiredView(source, R.id.bottom_line_view, "field 'bottomLineView'");
    // This lookup also checks the type, so a view of another class under this id fails with an
    // error that names the field.
    target.processTv = Utils.findRequiredViewAsType(source, R.id.process_tv, "field 'processTv'", TextView.class);
    target.numbersTitleTv = Utils.findRequiredViewAsType(source, R.id.numbers_title_tv, "field 'numbersTitleTv'", TextView.class);
    target.numbersTv = Utils.findRequiredViewAsType(source, R.id.numbers_tv, "field 'numbersTv'", TextView.class);
    target.numbersView = Utils.findRequiredView(source, R.id.numbers_view, "field 'numbersView'");
    target.usePersonTitleTv = Utils.findRequiredViewAsType(source, R.id.use_person_title_tv, "field 'usePersonTitleTv'", TextView.class);
    target.usePersonTv = Utils.findRequiredViewAsType(source, R.id.use_person_tv, "field 'usePersonTv'", TextView.class);
    target.contactsTelephoneTitleTv = Utils.findRequiredViewAsType(source, R.id.contacts_telephone_title_tv, "field 'contactsTelephoneTitleTv'", TextView.class);
    target.contactsTelephoneTv = Utils.findRequiredViewAsType(source, R.id.contacts_telephone_tv, "field 'contactsTelephoneTv'", TextView.class);
    target.useTimeTitleTv = Utils.findRequiredViewAsType(source, R.id.use_time_title_tv, "field 'useTimeTitleTv'", TextView.class);
    target.useTimeTv = Utils.findRequiredViewAsType(source, R.id.use_time_tv, "field 'useTimeTv'", TextView.class);
    target.useAddressTitleTv = Utils.findRequiredViewAsType(source, R.id.use_address_title_tv, "field 'useAddressTitleTv'", TextView.class);
    target.useAddressTv = Utils.findRequiredViewAsType(source, R.id.use_address_tv, "field 'useAddressTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalDeviceManageDetailsAdapter.ViewHolder target = this.target;
    // A second unbind reaches this throw, because the first call set target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views.
    target.topLineView = null;
    target.processIv = null;
    target.bottomLineView = null;
    target.processTv = null;
    target.numbersTitleTv = null;
    target.numbersTv = null;
    target.numbersView = null;
    target.usePersonTitleTv = null;
    target.usePersonTv = null;
    target.contactsTelephoneTitleTv = null;
    target.contactsTelephoneTv = null;
    target.useTimeTitleTv = null;
    target.useTimeTv = null;
    target.useAddressTitleTv = null;
    target.useAddressTv = null;
  }
}

/*
 * Wires the twenty-one view fields of a PersonalProvideServiceAdapter row holder to widgets in the
 * service row layout, and clears them on unbind. The constructor resolves each id under the source
 * view and assigns it straight into the holder's package-visible fields. unbind nulls every field,
 * so the holder no longer references the row's views. Field names and ids here must match the
 * holder's @BindView annotations and the layout, since a missing id makes construction fail.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalProvideServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards marks the binding as cleared.
   */
  private PersonalProvideServiceAdapter.ViewHolder target;

  public PersonalProvideServiceAdapter$ViewHolder_ViewBinding(
      PersonalProvideServiceAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the widget is not a TextView, and
    // puts the quoted field description in the message. A layout edit that drops an id therefore
    // fails when the row is created, not at first use.
    target.numbersTv = Utils.findRequiredViewAsType(source, R.id.numbers_tv, "field 'numbersTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    // numbersView is taken as a plain View with no type check, so the layout may use any widget
    // for it.
    target.numbersView = Utils.findRequiredView(source, R.id.numbers_view, "field 'numbersView'");
    target.applicantTv = Utils.findRequiredViewAsType(source, R.id.applicant_tv, "field 'applicantTv'", TextView.class);
    target.applyTimeTv = Utils.findRequiredViewAsType(source, R.id.apply_time_tv, "field 'applyTimeTv'", TextView.class);
    target.contactsTelephoneTitleTv = Utils.findRequiredViewAsType(source, R.id.contacts_telephone_title_tv, "field 'contactsTelephoneTitleTv'", TextView.class);
    target.contactsTelephoneTv = Utils.findRequiredViewAsType(source, R.id.contacts_telephone_tv, "field 'contactsTelephoneTv'", TextView.class);
    target.deviceNumTitleTv = Utils.findRequiredViewAsType(source, R.id.device_num_title_tv, "field 'deviceNumTitleTv'", TextView.class);
    target.deviceNumTv = Utils.findRequiredViewAsType(source, R.id.device_num_tv, "field 'deviceNumTv'", TextView.class);
    target.problemDescriptionTv = Utils.findRequiredViewAsType(source, R.id.problem_description_tv, "field 'problemDescriptionTv'", TextView.class);
    target.serialNumberTv = Utils.findRequiredViewAsType(source, R.id.serial_number_tv, "field 'serialNumberTv'", TextView.class);
    target.serialNumberTitleTv = Utils.findRequiredViewAsType(source, R.id.serial_number_title_tv, "field 'serialNumberTitleTv'", TextView.class);
    target.problemDescriptionTitleTv = Utils.findRequiredViewAsType(source, R.id.problem_description_title_tv, "field 'problemDescriptionTitleTv'", TextView.class);
    target.deviceAddressTv = Utils.findRequiredViewAsType(source, R.id.device_address_tv, "field 'deviceAddressTv'", TextView.class);
    // From here on the lookups include the action buttons that the adapter hides and shows per
    // status. They must exist in the layout even for statuses that never show them.
    target.scanCodeSendTv = Utils.findRequiredViewAsType(source, R.id.scan_code_send_tv, "field 'scanCodeSendTv'", TextView.class);
    target.activateInfoTv = Utils.findRequiredViewAsType(source, R.id.activate_info_tv, "field 'activateInfoTv'", TextView.class);
    target.damageAmountTv = Utils.findRequiredViewAsType(source, R.id.damage_amount_tv, "field 'damageAmountTv'", TextView.class);
    target.confirmCollectTv = Utils.findRequiredViewAsType(source, R.id.confirm_collect_tv, "field 'confirmCollectTv'", TextView.class);
    target.selectDeviceTv = Utils.findRequiredViewAsType(source, R.id.select_device_tv, "field 'selectDeviceTv'", TextView.class);
    target.scanCollectTv = Utils.findRequiredViewAsType(source, R.id.scan_collect_tv, "field 'scanCollectTv'", TextView.class);
    target.damageInfoTv = Utils.findRequiredViewAsType(source, R.id.damage_info_tv, "field 'damageInfoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the field be nulled before the holder's fields are cleared.
    PersonalProvideServiceAdapter.ViewHolder target = this.target;
    // Throwing on a second call keeps unbind one-shot, so callers must not unbind the same row
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numbersTv = null;
    target.typeTv = null;
    target.numbersView = null;
    target.applicantTv = null;
    target.applyTimeTv = null;
    target.contactsTelephoneTitleTv = null;
    target.contactsTelephoneTv = null;
    target.deviceNumTitleTv = null;
    target.deviceNumTv = null;
    target.problemDescriptionTv = null;
    target.serialNumberTv = null;
    target.serialNumberTitleTv = null;
    target.problemDescriptionTitleTv = null;
    target.deviceAddressTv = null;
    target.scanCodeSendTv = null;
    target.activateInfoTv = null;
    target.damageAmountTv = null;
    target.confirmCollectTv = null;
    target.selectDeviceTv = null;
    target.scanCollectTv = null;
    target.damageInfoTv = null;
  }
}

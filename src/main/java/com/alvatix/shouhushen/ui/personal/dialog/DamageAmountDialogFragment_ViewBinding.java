/*
 * Looks up the price grid, confirm button, close icon and amount field of the damage-price dialog
 * and stores them in the dialog's fields, then clears them on unbind. The lookups happen once at
 * bind time, and unbind can be called only once.
 */
package com.alvatix.shouhushen.ui.personal.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class DamageAmountDialogFragment_ViewBinding implements Unbinder {
  private DamageAmountDialogFragment target;

  public DamageAmountDialogFragment_ViewBinding(DamageAmountDialogFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws an exception naming the field, so a layout
    // mismatch surfaces when the dialog's view is bound.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.confirmPayBtn = Utils.findRequiredViewAsType(source, R.id.confirm_pay_btn, "field 'confirmPayBtn'", Button.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    target.inputAmountEt = Utils.findRequiredViewAsType(source, R.id.input_amount_et, "field 'inputAmountEt'", EditText.class);
  }

  @Override
  public void unbind() {
    DamageAmountDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first turns a repeated unbind into an exception from the check above.
    this.target = null;

    target.contentRv = null;
    target.confirmPayBtn = null;
    target.closeIv = null;
    target.inputAmountEt = null;
  }
}

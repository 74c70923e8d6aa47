/*
 * Looks up the six views PersonalInfoEditActivity uses, by id under a source view, and stores each
 * one in the activity's matching field. A missing view or a view of the wrong type makes
 * construction throw. unbind nulls every field and clears target, so calling it a second time
 * throws. No click listeners are attached here; the activity wires its own in initView.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalInfoEditActivity_ViewBinding implements Unbinder {
  private PersonalInfoEditActivity target;

  @UiThread
  public PersonalInfoEditActivity_ViewBinding(PersonalInfoEditActivity target) {
    // Uses the window's decor view as the source, so the whole activity hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoEditActivity_ViewBinding(PersonalInfoEditActivity target, View source) {
    this.target = target;

    target.briefContentEt = Utils.findRequiredViewAsType(source, R.id.brief_content_et, "field 'briefContentEt'", EditText.class);
    target.nickNameEt = Utils.findRequiredViewAsType(source, R.id.nick_name_et, "field 'nickNameEt'", EditText.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    target.nickNameDescribeTv = Utils.findRequiredViewAsType(source, R.id.nick_name_describe_tv, "field 'nickNameDescribeTv'", TextView.class);
    target.nickNameCl = Utils.findRequiredViewAsType(source, R.id.nick_name_cl, "field 'nickNameCl'", ConstraintLayout.class);
    target.briefContentCl = Utils.findRequiredViewAsType(source, R.id.brief_content_cl, "field 'briefContentCl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoEditActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above stops any re-entry.
    this.target = null;

    target.briefContentEt = null;
    target.nickNameEt = null;
    target.closeIv = null;
    target.nickNameDescribeTv = null;
    target.nickNameCl = null;
    target.briefContentCl = null;
  }
}

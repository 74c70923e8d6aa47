/*
 * Connects PersonalChangePhoneActivity's annotated fields and click handler to the views in its
 * layout. One constructor uses the window's decor view as the root; the other takes any root view
 * and looks up each view by id. Both code_tv and the confirm button send clicks to the same
 * onViewClicked method. unbind clears the fields and listeners and may run only once.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalChangePhoneActivity_ViewBinding implements Unbinder {
  private PersonalChangePhoneActivity target;

  private View codeTvView;

  private View confirmBtnView;

  public PersonalChangePhoneActivity_ViewBinding(PersonalChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalChangePhoneActivity_ViewBinding(final PersonalChangePhoneActivity target,
      View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    // A single lookup serves both the code_tv field and its click listener, so the same View is
    // cast and then kept for unbind.
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'code_tv' and method 'onViewClicked'");
    target.code_tv = Utils.castView(view, R.id.code_tv, "field 'code_tv'", TextView.class);
    codeTvView = view;
    // Debouncing drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalChangePhoneActivity target = this.target;
    // A second unbind fails here instead of dereferencing the listener views, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.codeEt = null;
    target.code_tv = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    codeTvView.setOnClickListener(null);
    codeTvView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}

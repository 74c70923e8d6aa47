/*
 * Binds the confirm-return screen's image grid and note field, and routes confirm_btn clicks to
 * the activity's onViewClicked; unbind nulls both fields and removes that listener, and may run
 * only once.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalProvideConfirmReturnActivity_ViewBinding implements Unbinder {
  private PersonalProvideConfirmReturnActivity target;

  private View confirmBtnView;

  @UiThread
  public PersonalProvideConfirmReturnActivity_ViewBinding(
      PersonalProvideConfirmReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalProvideConfirmReturnActivity_ViewBinding(
      final PersonalProvideConfirmReturnActivity target, View source) {
    this.target = target;

    View view;
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imgRv'", RecyclerView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    // Only a click is bound here, with no activity field, so the view is kept in confirmBtnView
    // for unbind to detach later.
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
  @CallSuper
  public void unbind() {
    PersonalProvideConfirmReturnActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRv = null;
    target.contentEt = null;

    // Detaching the listener releases its captured reference to the activity.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}

/*
 * Binds the dialog's title text view and content list from a given root view onto the dialog's
 * fields, and clears them again on unbind.
 */
package com.alvatix.shouhushen.ui.personal.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalScanCodeSelectMealDialog_ViewBinding implements Unbinder {
  private PersonalScanCodeSelectMealDialog target;

  @UiThread
  public PersonalScanCodeSelectMealDialog_ViewBinding(PersonalScanCodeSelectMealDialog target,
      View source) {
    // The target is kept so that unbind can reach the same dialog. Unbind nulls it, so a second
    // unbind throws instead of acting twice.
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalScanCodeSelectMealDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentRv = null;
  }
}

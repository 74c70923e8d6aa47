/*
 * Binds a promotion-record row holder's two divider lines and two TextViews to views found by id,
 * and nulls all four on unbind. The constructor assigns them at once. A second unbind throws
 * IllegalStateException because the stored target is already null.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalSharePromotionRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalSharePromotionRecordAdapter.ViewHolder target;

  @UiThread
  public PersonalSharePromotionRecordAdapter$ViewHolder_ViewBinding(PersonalSharePromotionRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView returns a plain View with no type check, which suffices for divider lines
    // that are only shown or hidden.
    target.topLineView = Utils.findRequiredView(source, R.id.top_line_view, "field 'topLineView'");
    target.bottomLineView = Utils.findRequiredView(source, R.id.bottom_line_view, "field 'bottomLineView'");
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.processTv = Utils.findRequiredViewAsType(source, R.id.process_tv, "field 'processTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalSharePromotionRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLineView = null;
    target.bottomLineView = null;
    target.contentTv = null;
    target.processTv = null;
  }
}

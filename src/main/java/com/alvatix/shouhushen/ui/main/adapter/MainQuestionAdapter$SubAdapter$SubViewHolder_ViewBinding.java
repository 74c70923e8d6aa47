/*
 * Fills a SubViewHolder's answer text and selection icon fields from its item view; unbind sets
 * both fields back to null.
 */
package com.alvatix.shouhushen.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class MainQuestionAdapter$SubAdapter$SubViewHolder_ViewBinding implements Unbinder {
  private MainQuestionAdapter.SubAdapter.SubViewHolder target;

  @UiThread
  public MainQuestionAdapter$SubAdapter$SubViewHolder_ViewBinding(
      MainQuestionAdapter.SubAdapter.SubViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, so an item layout without either id fails here.
    target.answerDescribe = Utils.findRequiredViewAsType(source, R.id.answer_describe, "field 'answerDescribe'", TextView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainQuestionAdapter.SubAdapter.SubViewHolder target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerDescribe = null;
    target.selectIv = null;
  }
}

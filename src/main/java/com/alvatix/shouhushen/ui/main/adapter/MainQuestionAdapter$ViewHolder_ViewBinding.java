/*
 * Fills a question ViewHolder's title text and nested answer list from its item view; unbind sets
 * both fields back to null.
 */
package com.alvatix.shouhushen.ui.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class MainQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainQuestionAdapter.ViewHolder target;

  @UiThread
  public MainQuestionAdapter$ViewHolder_ViewBinding(MainQuestionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both ids must be present in the item layout, or the lookup fails.
    target.deviceGroupNameTv = Utils.findRequiredViewAsType(source, R.id.device_group_name_tv, "field 'deviceGroupNameTv'", TextView.class);
    target.subRecyclerView = Utils.findRequiredViewAsType(source, R.id.sub_recyclerView, "field 'subRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainQuestionAdapter.ViewHolder target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceGroupNameTv = null;
    target.subRecyclerView = null;
  }
}

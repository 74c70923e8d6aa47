/*
 * Looks up the fragment's empty-text, list and refresh-layout views in the given root view and
 * assigns them to its fields, and unbind clears those fields again.
 */
package com.alvatix.shouhushen.ui.personal.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonalMyOrderFragment_ViewBinding implements Unbinder {
  private PersonalMyOrderFragment target;

  public PersonalMyOrderFragment_ViewBinding(PersonalMyOrderFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or has another type, and the quoted text names the
    // field in that error.
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PersonalMyOrderFragment target = this.target;
    // Unbinding works once, and a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

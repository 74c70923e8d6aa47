/*
 * Looks up the fragment's three views by id in the given root view and assigns them to its fields.
 * unbind() later sets those fields back to null. Each lookup throws when its id is missing or the
 * view has the wrong type.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonalProvideServiceFragment_ViewBinding implements Unbinder {
  private PersonalProvideServiceFragment target;

  @UiThread
  public PersonalProvideServiceFragment_ViewBinding(PersonalProvideServiceFragment target,
      View source) {
    this.target = target;

    // The description string names the field in the exception raised when the view cannot be
    // found.
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalProvideServiceFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

/*
 * Fills MainQuestionActivity's view fields from a root view and connects the submit button's
 * clicks to onViewClicked. It must be built after the activity's layout is set, because every
 * lookup is required. unbind clears the fields and the listener, and may be called only once.
 */
package com.alvatix.shouhushen.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MainQuestionActivity_ViewBinding implements Unbinder {
  private MainQuestionActivity target;

  private View submitBtnView;

  @UiThread
  public MainQuestionActivity_ViewBinding(MainQuestionActivity target) {
    // Uses the window's decor view as the root, so all four ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainQuestionActivity_ViewBinding(final MainQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The view is looked up once and serves both the submitBtn field and the click wiring. It is
    // also kept in submitBtnView so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap should not submit the
    // questionnaire twice.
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
    MainQuestionActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.submitBtn = null;

    // Removing the listener stops a late click from calling onViewClicked after unbind.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}

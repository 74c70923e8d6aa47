/*
 * Binds the layout views of FeaturedWebViewActivity into its fields and routes clicks on the back,
 * follow and chat views to its onClick; unbind undoes each assignment. The one-argument
 * constructor searches the window's decor view. Each required lookup throws when the id is missing
 * or the view has the wrong type, and the message names the field or method.
 */
package com.alvatix.shouhushen.ui.featured.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeaturedWebViewActivity_ViewBinding implements Unbinder {
  private FeaturedWebViewActivity target;

  /**
   * The click views are kept so that unbind can detach their listeners.
   */
  private View fouceTvView;

  private View backBtnView;

  private View chatIvView;

  @UiThread
  public FeaturedWebViewActivity_ViewBinding(FeaturedWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeaturedWebViewActivity_ViewBinding(final FeaturedWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.mRootLayout, "field 'mRootLayout'", LinearLayout.class);
    target.featuredBusinessCiv = Utils.findRequiredViewAsType(source, R.id.featured_business_civ, "field 'featuredBusinessCiv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // fouce_tv is both a field and a click target, so it is looked up once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.fouce_tv, "field 'fouceTv' and method 'onClick'");
    target.fouceTv = Utils.castView(view, R.id.fouce_tv, "field 'fouceTv'", TextView.class);
    fouceTvView = view;
    // DebouncingOnClickListener ignores further clicks until a posted re-enable has run, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_iv, "method 'onClick'");
    chatIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedWebViewActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;
    target.featuredBusinessCiv = null;
    target.nameTv = null;
    target.fouceTv = null;

    // Removing the listeners stops the views from holding on to the activity.
    fouceTvView.setOnClickListener(null);
    fouceTvView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    chatIvView.setOnClickListener(null);
    chatIvView = null;
  }
}

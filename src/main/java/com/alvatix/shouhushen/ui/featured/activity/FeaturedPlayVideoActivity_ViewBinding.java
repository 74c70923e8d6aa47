/*
 * Finds the activity's views under a root view, stores them in its fields, and wires five of them
 * to the activity's single onClick handler through debouncing listeners. Every lookup is required,
 * so a missing id or the wrong view type fails during construction. unbind clears those fields and
 * listeners, and it can succeed only once.
 */
package com.alvatix.shouhushen.ui.featured.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.util.videoplayer.ShortVideoLoadingView;
import com.alvatix.shouhushen.util.videoplayer.ShortVideoView;
import com.jaren.lib.view.LikeView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeaturedPlayVideoActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear it; null afterward marks the bindings as cleared.
   */
  private FeaturedPlayVideoActivity target;

  /**
   * The click views are kept only so unbind can detach their listeners.
   */
  private View fouceTvClickView;

  private View likeViewClickView;

  private View videoChatClickView;

  private View collectionClickView;

  private View featuredBusinessClickView;

  public FeaturedPlayVideoActivity_ViewBinding(FeaturedPlayVideoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public FeaturedPlayVideoActivity_ViewBinding(final FeaturedPlayVideoActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast to the field type when a field
    // exists, then given a listener.
    View view;
    target.mPlayerContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mPlayerContainer'", FrameLayout.class);
    target.shortVideoView = Utils.findRequiredViewAsType(source, R.id.short_video_view, "field 'shortVideoView'", ShortVideoView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.shortVideoLoadingView = Utils.findRequiredViewAsType(source, R.id.shortVideoLoadingView, "field 'shortVideoLoadingView'", ShortVideoLoadingView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.likeNumTv = Utils.findRequiredViewAsType(source, R.id.like_num_tv, "field 'likeNumTv'", TextView.class);
    target.collectionTv = Utils.findRequiredViewAsType(source, R.id.collection_tv, "field 'collectionTv'", TextView.class);
    // The description string names the field and method for the exception message when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.fouce_tv, "field 'fouceTv' and method 'onClick'");
    target.fouceTv = Utils.castView(view, R.id.fouce_tv, "field 'fouceTv'", TextView.class);
    fouceTvClickView = view;
    // The debouncing listener ignores a click that follows another too quickly; all five views
    // share onClick, which dispatches on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.like_view, "field 'likeView' and method 'onClick'");
    target.likeView = Utils.castView(view, R.id.like_view, "field 'likeView'", LikeView.class);
    likeViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.featuredBusinessCiv = Utils.findRequiredViewAsType(source, R.id.featured_business_civ, "field 'featuredBusinessCiv'", CircleImageView.class);
    target.collectionIv = Utils.findRequiredViewAsType(source, R.id.collection_iv, "field 'collectionIv'", ImageView.class);
    // video_chat_iv, collection_ll and featured_business_ll have no field, only a listener.
    view = Utils.findRequiredView(source, R.id.video_chat_iv, "method 'onClick'");
    videoChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_ll, "method 'onClick'");
    collectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.featured_business_ll, "method 'onClick'");
    featuredBusinessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeaturedPlayVideoActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the views.
    target.mPlayerContainer = null;
    target.shortVideoView = null;
    target.progress_bar = null;
    target.shortVideoLoadingView = null;
    target.titleTv = null;
    target.nameTv = null;
    target.likeNumTv = null;
    target.collectionTv = null;
    target.fouceTv = null;
    target.btn_back = null;
    target.likeView = null;
    target.featuredBusinessCiv = null;
    target.collectionIv = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    fouceTvClickView.setOnClickListener(null);
    fouceTvClickView = null;
    likeViewClickView.setOnClickListener(null);
    likeViewClickView = null;
    videoChatClickView.setOnClickListener(null);
    videoChatClickView = null;
    collectionClickView.setOnClickListener(null);
    collectionClickView = null;
    featuredBusinessClickView.setOnClickListener(null);
    featuredBusinessClickView = null;
  }
}

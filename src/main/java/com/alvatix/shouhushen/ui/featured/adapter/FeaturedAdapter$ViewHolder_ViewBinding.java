/*
 * Fills the eight view fields of FeaturedAdapter.ViewHolder from an inflated row and nulls them
 * again on unbind. The holder's constructor triggers this binding through ButterKnife.bind, so
 * every listed id must exist in the row layout or the lookup throws.
 */
package com.alvatix.shouhushen.ui.featured.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.util.CustomRoundAngleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeaturedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeaturedAdapter.ViewHolder target;

  @UiThread
  public FeaturedAdapter$ViewHolder_ViewBinding(FeaturedAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each field is matched by id and expected type; a missing view or a mismatched type throws an
    // IllegalStateException whose message names the field.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.likeNumTv = Utils.findRequiredViewAsType(source, R.id.like_num_tv, "field 'likeNumTv'", TextView.class);
    target.moreIv = Utils.findRequiredViewAsType(source, R.id.more_iv, "field 'moreIv'", ImageView.class);
    target.featuredIv = Utils.findRequiredViewAsType(source, R.id.featured_iv, "field 'featuredIv'", CustomRoundAngleImageView.class);
    target.featuredContentCl = Utils.findRequiredViewAsType(source, R.id.featured_content_cl, "field 'featuredContentCl'", ConstraintLayout.class);
    target.featuredTypeIv = Utils.findRequiredViewAsType(source, R.id.featured_type_iv, "field 'featuredTypeIv'", ImageView.class);
    target.featuredBusinessLogoIv = Utils.findRequiredViewAsType(source, R.id.featured_business_logo_iv, "field 'featuredBusinessLogoIv'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedAdapter.ViewHolder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the row views held by the holder.
    target.nameTv = null;
    target.titleTv = null;
    target.likeNumTv = null;
    target.moreIv = null;
    target.featuredIv = null;
    target.featuredContentCl = null;
    target.featuredTypeIv = null;
    target.featuredBusinessLogoIv = null;
  }
}

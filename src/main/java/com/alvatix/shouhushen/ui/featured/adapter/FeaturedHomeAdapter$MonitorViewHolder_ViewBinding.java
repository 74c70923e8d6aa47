/*
 * Links a feed card holder to the eight views it shows: name, title and view-count text, the more
 * icon, the cover image and its content box, the media-type badge and the round merchant logo. The
 * constructor resolves each view by ID from the card's root view and assigns it to the holder.
 * unbind nulls the same fields, forgets the holder, and throws if the binding was already
 * released.
 */
package com.alvatix.shouhushen.ui.featured.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.util.CustomRoundAngleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeaturedHomeAdapter$MonitorViewHolder_ViewBinding implements Unbinder {
  private FeaturedHomeAdapter.MonitorViewHolder target;

  public FeaturedHomeAdapter$MonitorViewHolder_ViewBinding(FeaturedHomeAdapter.MonitorViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.likeNumTv = Utils.findRequiredViewAsType(source, R.id.like_num_tv, "field 'likeNumTv'", TextView.class);
    target.moreIv = Utils.findRequiredViewAsType(source, R.id.more_iv, "field 'moreIv'", ImageView.class);
    // The cover is looked up as the custom rounded image class, so the layout must declare that
    // exact type at this ID or the lookup fails.
    target.featuredIv = Utils.findRequiredViewAsType(source, R.id.featured_iv, "field 'featuredIv'", CustomRoundAngleImageView.class);
    target.featuredContentCl = Utils.findRequiredViewAsType(source, R.id.featured_content_cl, "field 'featuredContentCl'", ConstraintLayout.class);
    target.featuredTypeIv = Utils.findRequiredViewAsType(source, R.id.featured_type_iv, "field 'featuredTypeIv'", ImageView.class);
    target.featuredBusinessLogoIv = Utils.findRequiredViewAsType(source, R.id.featured_business_logo_iv, "field 'featuredBusinessLogoIv'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    FeaturedHomeAdapter.MonitorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields marks this binding as spent, so any later
    // unbind call fails the null check above.
    this.target = null;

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

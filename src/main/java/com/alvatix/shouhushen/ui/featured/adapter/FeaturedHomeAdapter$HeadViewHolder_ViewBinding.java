/*
 * Connects the adapter's header row holder to its views. The constructor looks up the banner and
 * the four tab images by ID in the inflated row and stores each one on the holder. unbind clears
 * those same fields and drops the holder reference. Calling unbind a second time throws, so each
 * binding instance can be released only once.
 */
package com.alvatix.shouhushen.ui.featured.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.alvatix.shouhushen.R;

public class FeaturedHomeAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private FeaturedHomeAdapter.HeadViewHolder target;

  public FeaturedHomeAdapter$HeadViewHolder_ViewBinding(FeaturedHomeAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the row or the view has another
    // type, and the quoted field name is put into that error message.
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", ConvenientBanner.class);
    target.localActivitiesIv = Utils.findRequiredViewAsType(source, R.id.local_activities_iv, "field 'localActivitiesIv'", ImageView.class);
    target.buildingMaterialsIv = Utils.findRequiredViewAsType(source, R.id.building_materials_iv, "field 'buildingMaterialsIv'", ImageView.class);
    target.wholeHouseCaseIv = Utils.findRequiredViewAsType(source, R.id.whole_house_case_iv, "field 'wholeHouseCaseIv'", ImageView.class);
    target.decorationStrategyIv = Utils.findRequiredViewAsType(source, R.id.decoration_strategy_iv, "field 'decorationStrategyIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeaturedHomeAdapter.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBanner = null;
    target.localActivitiesIv = null;
    target.buildingMaterialsIv = null;
    target.wholeHouseCaseIv = null;
    target.decorationStrategyIv = null;
  }
}

/*
 * Fills the single image field of the preview view holder from the item view by id and clears it
 * on unbind. Unbinding twice throws, because the first call drops the target reference.
 */
package com.alvatix.shouhushen.common;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class CommonPreViewImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommonPreViewImageAdapter.ViewHolder target;

  public CommonPreViewImageAdapter$ViewHolder_ViewBinding(CommonPreViewImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout has no img_iv or that view is not an ImageView.
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommonPreViewImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
  }
}

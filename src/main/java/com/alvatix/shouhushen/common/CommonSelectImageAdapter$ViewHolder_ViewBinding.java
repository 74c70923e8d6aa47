/*
 * Looks up the three views of a CommonSelectImageAdapter row by id and stores them on the holder:
 * the image, the delete icon and the delete container layout. unbind nulls all three. It can run
 * only once, because it clears its target reference first and throws when that reference is
 * already gone.
 */
package com.alvatix.shouhushen.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class CommonSelectImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommonSelectImageAdapter.ViewHolder target;

  public CommonSelectImageAdapter$ViewHolder_ViewBinding(CommonSelectImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mDeleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'mDeleteIv'", ImageView.class);
    target.mDeleteLl = Utils.findRequiredViewAsType(source, R.id.delete_ll, "field 'mDeleteLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommonSelectImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mDeleteIv = null;
    target.mDeleteLl = null;
  }
}

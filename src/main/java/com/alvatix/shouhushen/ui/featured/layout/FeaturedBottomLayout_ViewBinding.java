/*
 * Looks up the three views of a FeaturedBottomLayout by ID, stores them in its fields, and clears
 * those fields again on unbind.
 */
package com.alvatix.shouhushen.ui.featured.layout;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class FeaturedBottomLayout_ViewBinding implements Unbinder {
  private FeaturedBottomLayout target;

  public FeaturedBottomLayout_ViewBinding(FeaturedBottomLayout target) {
    // The layout itself serves as the view source, since its child views were inflated into it.
    this(target, target);
  }

  public FeaturedBottomLayout_ViewBinding(FeaturedBottomLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the ID is missing or the view
    // has another type.
    target.praiseTv = Utils.findRequiredViewAsType(source, R.id.praise_tv, "field 'praiseTv'", TextView.class);
    target.collectionTv = Utils.findRequiredViewAsType(source, R.id.collection_tv, "field 'collectionTv'", TextView.class);
    target.freeContactRl = Utils.findRequiredViewAsType(source, R.id.free_contact_rl, "field 'freeContactRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FeaturedBottomLayout target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.praiseTv = null;
    target.collectionTv = null;
    target.freeContactRl = null;
  }
}

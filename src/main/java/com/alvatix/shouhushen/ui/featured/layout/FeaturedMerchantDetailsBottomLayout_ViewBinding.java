/*
 * Binds the four views of a FeaturedMerchantDetailsBottomLayout by ID into its fields and releases
 * them on unbind.
 */
package com.alvatix.shouhushen.ui.featured.layout;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class FeaturedMerchantDetailsBottomLayout_ViewBinding implements Unbinder {
  private FeaturedMerchantDetailsBottomLayout target;

  public FeaturedMerchantDetailsBottomLayout_ViewBinding(FeaturedMerchantDetailsBottomLayout target) {
    // Uses the layout itself as the view source, because its children were inflated into it.
    this(target, target);
  }

  public FeaturedMerchantDetailsBottomLayout_ViewBinding(FeaturedMerchantDetailsBottomLayout target,
      View source) {
    this.target = target;

    // Each lookup throws, with the field name in its message, if the ID is absent or the view has
    // an unexpected type. A layout missing a view therefore fails at binding, not on first use.
    target.phoneConsultingTv = Utils.findRequiredViewAsType(source, R.id.phone_consulting_tv, "field 'phoneConsultingTv'", TextView.class);
    target.onlineTv = Utils.findRequiredViewAsType(source, R.id.online_tv, "field 'onlineTv'", TextView.class);
    target.freeContactTv = Utils.findRequiredViewAsType(source, R.id.free_contact_tv, "field 'freeContactTv'", TextView.class);
    // The container is bound as well as its label, because the container takes the click handler
    // and the background while the text view takes the label.
    target.freeContactRl = Utils.findRequiredViewAsType(source, R.id.free_contact_rl, "field 'freeContactRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FeaturedMerchantDetailsBottomLayout target = this.target;
    // target serves as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneConsultingTv = null;
    target.onlineTv = null;
    target.freeContactTv = null;
    // After unbind, all four view fields of the layout are null, so the layout must not use them
    // again.
    target.freeContactRl = null;
  }
}

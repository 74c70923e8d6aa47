/*
 * Looks up the total-flow text, title, package list, confirm text and close icon of the flow
 * package dialog and stores them in the dialog's fields, then nulls them on unbind. All five
 * fields are set in the constructor, and unbind works only once.
 */
package com.alvatix.shouhushen.ui.personal.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalSharePromotionUseDialog_ViewBinding implements Unbinder {
  private PersonalSharePromotionUseDialog target;

  public PersonalSharePromotionUseDialog_ViewBinding(PersonalSharePromotionUseDialog target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw with the field named, so the
    // dialog fails at bind time instead of later with a null.
    target.totalFlowTv = Utils.findRequiredViewAsType(source, R.id.total_flow_tv, "field 'totalFlowTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonalSharePromotionUseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the views makes a second unbind call throw at the
    // check above.
    this.target = null;

    target.totalFlowTv = null;
    target.titleTv = null;
    target.contentRv = null;
    target.confirmTv = null;
    target.closeIv = null;
  }
}

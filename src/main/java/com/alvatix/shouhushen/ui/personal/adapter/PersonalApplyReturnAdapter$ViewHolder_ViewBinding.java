/*
 * Binds the name text view of one return-type option row to PersonalApplyReturnAdapter's
 * ViewHolder and nulls it on unbind; a second unbind throws.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalApplyReturnAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PersonalApplyReturnAdapter.ViewHolder target;

    @UiThread
    public PersonalApplyReturnAdapter$ViewHolder_ViewBinding(PersonalApplyReturnAdapter.ViewHolder target, View source) {
      this.target = target;

      // The lookup is limited to source, the row view, and throws if that row lacks name_tv or it
      // is not a TextView.
      target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
      PersonalApplyReturnAdapter.ViewHolder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.nameTv = null;
    }
}

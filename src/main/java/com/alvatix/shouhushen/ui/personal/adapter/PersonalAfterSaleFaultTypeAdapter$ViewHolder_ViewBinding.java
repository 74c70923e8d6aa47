/*
 * Binds the name text view of one fault-type option row to PersonalAfterSaleFaultTypeAdapter's
 * ViewHolder and nulls it in unbind, which throws if called a second time.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalAfterSaleFaultTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PersonalAfterSaleFaultTypeAdapter.ViewHolder target;

    @UiThread
    public PersonalAfterSaleFaultTypeAdapter$ViewHolder_ViewBinding(PersonalAfterSaleFaultTypeAdapter.ViewHolder target, View source) {
      this.target = target;

      // Searched only inside the row passed as source; a missing id or a view that is not a
      // TextView throws.
      target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
      PersonalAfterSaleFaultTypeAdapter.ViewHolder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.nameTv = null;
    }
}

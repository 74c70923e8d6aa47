/*
 * Binds the three views of one DamageAmountDialogAdapter row to its ViewHolder fields and releases
 * them in unbind. The holder's constructor creates this binding through ButterKnife.bind, with the
 * inflated row as the search root.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class DamageAmountDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DamageAmountDialogAdapter.ViewHolder target;

    @UiThread
    public DamageAmountDialogAdapter$ViewHolder_ViewBinding(DamageAmountDialogAdapter.ViewHolder target, View source) {
        this.target = target;
        // Lookups are scoped to source, the row view, so each holder finds its own copies of these
        // ids.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.describeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'describeTv'", TextView.class);
        target.contentItem = Utils.findRequiredViewAsType(source, R.id.content_item, "field 'contentItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DamageAmountDialogAdapter.ViewHolder target = this.target;
        // Unbinding twice throws here instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.describeTv = null;
        target.contentItem = null;
    }
}

/*
 * ButterKnife binding that sets the activity's single content text field from the source view and
 * clears it again on unbind. It attaches no click listeners.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalSharePromotionExplainActivity_ViewBinding implements Unbinder {
    private PersonalSharePromotionExplainActivity target;

    @UiThread
    public PersonalSharePromotionExplainActivity_ViewBinding(PersonalSharePromotionExplainActivity target) {
        // Searches from the window's decor view, so contentTv must already be in the activity's
        // content when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalSharePromotionExplainActivity_ViewBinding(PersonalSharePromotionExplainActivity target, View source) {
        this.target = target;

        // Throws if content_tv is missing or is not a TextView, so the failure shows up at bind
        // time.
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalSharePromotionExplainActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentTv = null;

    }
}

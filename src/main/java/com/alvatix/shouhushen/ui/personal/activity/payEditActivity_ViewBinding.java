/*
 * Binds the views of payEditActivity's layout to its fields and clears them again. The constructor
 * looks up each view by resource id and assigns it to the matching field. unbind drops the
 * activity reference and nulls every field; a second call throws.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class payEditActivity_ViewBinding implements Unbinder {
    private payEditActivity target;

    @UiThread
    public payEditActivity_ViewBinding(payEditActivity target) {
        // With no root given, the window's decor view is searched, so the content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public payEditActivity_ViewBinding(payEditActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or the view is not of the requested class; the
        // quoted field name only feeds that error message.
        target.prepayIdEt = Utils.findRequiredViewAsType(source, R.id.prepayId_et, "field 'prepayIdEt'", EditText.class);
        target.nickNameLl = Utils.findRequiredViewAsType(source, R.id.nick_name_ll, "field 'nickNameLl'", LinearLayout.class);
        target.nonceStrEt = Utils.findRequiredViewAsType(source, R.id.nonceStr_et, "field 'nonceStrEt'", EditText.class);
        target.timeStampEt = Utils.findRequiredViewAsType(source, R.id.timeStamp_et, "field 'timeStampEt'", EditText.class);
        target.signEt = Utils.findRequiredViewAsType(source, R.id.sign_et, "field 'signEt'", EditText.class);
        target.douhaogekai_et = Utils.findRequiredViewAsType(source, R.id.douhaogekai_et, "field 'douhaogekai_et'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        payEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a repeated unbind fails on the check
        // above.
        this.target = null;

        target.prepayIdEt = null;
        target.nickNameLl = null;
        target.nonceStrEt = null;
        target.timeStampEt = null;
        target.signEt = null;
        target.douhaogekai_et = null;
    }
}

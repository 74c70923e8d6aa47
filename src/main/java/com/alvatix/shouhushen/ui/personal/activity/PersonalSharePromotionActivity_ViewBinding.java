/*
 * ButterKnife binding for PersonalSharePromotionActivity. It first fills the activity's code text
 * and QR image fields, then attaches debouncing listeners to three clickable views that all call
 * onViewClicked. unbind reverses both steps and throws if it is called after the bindings have
 * already been cleared.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalSharePromotionActivity_ViewBinding implements Unbinder {
    private PersonalSharePromotionActivity target;

    /**
     * These views are kept only so that unbind can remove their click listeners.
     */
    private View shareRecordLlView;
    private View privacyPolicyLlView;
    private View wxShareTvView;

    @UiThread
    public PersonalSharePromotionActivity_ViewBinding(PersonalSharePromotionActivity target) {
        // Searches from the window's decor view, so every bound id must already be present in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalSharePromotionActivity_ViewBinding(final PersonalSharePromotionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or when the view is not of the
        // given class, so a mismatched layout fails here instead of at first use.
        target.shareCodeTv = Utils.findRequiredViewAsType(source, R.id.share_code_tv, "field 'shareCodeTv'", TextView.class);
        target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.qr_code_iv, "field 'qrCodeIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.share_record_ll, "method 'onViewClicked'");
        shareRecordLlView = view;
        // The three listeners forward to the same handler, which switches on the clicked view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_policy_ll, "method 'onViewClicked'");
        privacyPolicyLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wx_share_tv, "method 'onViewClicked'");
        wxShareTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Target is copied into a local before the field is nulled, so the activity's view fields
        // can still be cleared afterwards.
        PersonalSharePromotionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to its views once the screen is
        // unbound.
        target.shareCodeTv = null;
        target.qrCodeIv = null;


        shareRecordLlView.setOnClickListener(null);
        shareRecordLlView = null;
        privacyPolicyLlView.setOnClickListener(null);
        privacyPolicyLlView = null;
        wxShareTvView.setOnClickListener(null);
        wxShareTvView = null;
    }
}

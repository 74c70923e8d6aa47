/*
 * ButterKnife binding for PersonalSettingActivity. The constructor looks up six views under a
 * source view and gives each one a debouncing click listener that forwards to the activity's
 * onViewClicked. It keeps a reference to each view so that unbind can detach the listeners later.
 * Every lookup is required, so binding must run after the activity's content is in place. unbind
 * may run only once.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalSettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the clicks. It becomes null after unbind, which is how a second
     * unbind is detected.
     */
    private PersonalSettingActivity target;

    /**
     * Each clicked view is kept only so that unbind can remove its listener and then drop the
     * reference.
     */
    private View logoutBtnView;
    private View editPersonalInfoLlView;
    private View privacyPolicyLlView;
    private View userAgreementLlView;
    private View sharePromotionCodeLlView;
    private View accountSecurityLlView;

    @UiThread
    public PersonalSettingActivity_ViewBinding(PersonalSettingActivity target) {
        // Uses the window's decor view as the root, so the six ids are searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalSettingActivity_ViewBinding(final PersonalSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming the given method string, when the
        // id is missing from the hierarchy. A layout without one of these six rows therefore fails
        // at bind time rather than at click time.
        view = Utils.findRequiredView(source, R.id.logout_btn, "method 'onViewClicked'");
        logoutBtnView = view;
        // All six listeners forward the clicked view to the same handler, which tells the rows
        // apart by view id. The debouncing base class drops a repeat click that arrives before the
        // previous click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_personal_info_ll, "method 'onViewClicked'");
        editPersonalInfoLlView = view;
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
        view = Utils.findRequiredView(source, R.id.user_agreement_ll, "method 'onViewClicked'");
        userAgreementLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_promotion_code_ll, "method 'onViewClicked'");
        sharePromotionCodeLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_security_ll, "method 'onViewClicked'");
        accountSecurityLlView = view;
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
        // On a second call target is already null, so this throws instead of clearing the bindings
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing each listener releases the anonymous listener objects, which capture target, so
        // the views no longer keep the activity reachable.
        logoutBtnView.setOnClickListener(null);
        logoutBtnView = null;
        editPersonalInfoLlView.setOnClickListener(null);
        editPersonalInfoLlView = null;
        privacyPolicyLlView.setOnClickListener(null);
        privacyPolicyLlView = null;
        userAgreementLlView.setOnClickListener(null);
        userAgreementLlView = null;
        sharePromotionCodeLlView.setOnClickListener(null);
        sharePromotionCodeLlView = null;
        accountSecurityLlView.setOnClickListener(null);
        accountSecurityLlView = null;
    }
}

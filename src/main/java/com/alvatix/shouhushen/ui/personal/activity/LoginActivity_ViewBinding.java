/*
 * Binds the login screen's three input fields and the send-code button into the activity. It
 * routes clicks on the send, login and agreement views to onViewClicked, and unbind clears both
 * the fields and the listeners.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These clicked views are kept only so unbind can remove their listeners.
   */
  private View sendVerifyCodeView;
  private View loginBtnView;
  private View serviceAgreementView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'verifyCodeEt'", EditText.class);
    target.invitationCodeEt = Utils.findRequiredViewAsType(source, R.id.invitation_code_et, "field 'invitationCodeEt'", EditText.class);
    View view;
    // The send button is both a bound field and a click target, so it is found once and then cast
    // to Button.
    view = Utils.findRequiredView(source, R.id.send_verify_code_bt, "field 'sendVerifyCodeBt' and method 'onViewClicked'");
    target.sendVerifyCodeBt = Utils.castView(view, R.id.send_verify_code_bt, "field 'sendVerifyCodeBt'", Button.class);
    sendVerifyCodeView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap does not
    // fire two sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The login button and the agreement text are only click targets, with no activity field.
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_agreement_tv, "method 'onViewClicked'");
    serviceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.verifyCodeEt = null;
    target.invitationCodeEt = null;
    target.sendVerifyCodeBt = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // click lambdas.
    sendVerifyCodeView.setOnClickListener(null);
    sendVerifyCodeView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    serviceAgreementView.setOnClickListener(null);
    serviceAgreementView = null;
  }
}

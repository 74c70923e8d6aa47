/*
 * Login screen. A verification code is requested for the typed phone number, and the send button
 * is then locked for a 60-second countdown. Login sends phone, code and invitation code to
 * LoginViewModel. On success the app navigates to the main screen and finishes this activity. The
 * agreement link opens the web agreement page through its route.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.ui.personal.viewmodel.LoginViewModel;

/**
 * @desc: 登录 Activity
 */
@Route(path = "/personal/loginActivity")
public class LoginActivity extends BaseActivity<LoginViewModel> {

    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.verify_code_et)
    EditText verifyCodeEt;
    @BindView(R.id.invitation_code_et)
    EditText invitationCodeEt;
    @BindView(R.id.send_verify_code_bt)
    Button sendVerifyCodeBt;

    private CountDownTimer timer;

    @Override
    protected LoginViewModel getViewModel() {
        return new ViewModelProvider(this).get(LoginViewModel.class);
    }

    @Override
    protected void initView() {
        // The login screen hides the shared navigation bar.
        setNavigationVisibility(false);
    }

    @Override
    protected int getContentView() {
        return R.layout.personal_activity_login;
    }

    @OnClick({R.id.login_btn, R.id.send_verify_code_bt, R.id.service_agreement_tv}) //登录 发送验证码 服务协议
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                //登录
                login();
                break;
            case R.id.send_verify_code_bt:
                //发送验证码
                mViewModel.sendVerifyCode(LoginActivity.this, phoneEt.getText().toString(), new BaseViewModel.BaseSuccessListener() {
                    @Override
                    public void success() {
                        sendVerifyCodeBt.setEnabled(false);
                        verifyCodeCountDown();
                    }
                });
                break;
            case R.id.service_agreement_tv:
                //服务协议
                ARouter.getInstance().build("/personal/AgreementWebViewActivity").withString("webUrl", "http://api.service.example/agreement/userAgreement.html").withString("navigationTitle", "服务协议").navigation(LoginActivity.this);
                break;
        }
    }

    //获取验证码倒计时
    public void verifyCodeCountDown() {
        // Runs for 60000 ms with a tick every 1000 ms. Each tick shows the whole seconds left:
        // 59400 ms becomes 59 by integer division, shown as "59s". onFinish restores the label and
        // enables the button again.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String btnText = (int) (millisUntilFinished / 1000) + "s";
                sendVerifyCodeBt.setText(btnText);
            }

            @Override
            public void onFinish() {
                sendVerifyCodeBt.setText("获取验证码");
                sendVerifyCodeBt.setEnabled(true);
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to the button after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    //登录
    private void login() {
        mViewModel.login(LoginActivity.this, phoneEt.getText().toString(), verifyCodeEt.getText().toString(), invitationCodeEt.getText().toString(), () -> {
            // Finishing after navigation means Back from the main screen does not return to login.
            // mLoginNavCallbackImpl comes from the base class.
            ARouter.getInstance().build("/main/mainActivity").navigation(LoginActivity.this, mLoginNavCallbackImpl);
            finish();
        });
    }
}

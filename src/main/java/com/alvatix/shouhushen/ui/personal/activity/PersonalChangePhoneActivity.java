/*
 * Lets the user replace the account's phone number by requesting an SMS verification code and then
 * submitting the new number with that code. The "get code" view starts a 60-second countdown only
 * after the view model reports the code was sent, and the isGetCode flag ignores further taps
 * until the countdown ends. The confirm button sends the number and code through the view model;
 * on success the trimmed number is saved under the "mobile" preference and the screen closes.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalChangePhoneViewModel;
import com.alvatix.shouhushen.util.PreferencesUtils;

@Route(path = "/personal/PersonalChangePhoneActivity")
public class PersonalChangePhoneActivity extends BaseActivity<PersonalChangePhoneViewModel> {

    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.code_tv)
    TextView code_tv;

    /**
     * Gate for code requests: true means a tap on code_tv may send a new code; it is false from a
     * successful send until the countdown finishes.
     */
    boolean isGetCode = true;

    @Override
    protected PersonalChangePhoneViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalChangePhoneViewModel.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.personal_activity_change_phone;
    }

    @Override
    protected void initView() {
        setNavigationTitle("设置新手机号");
        setNavigationBackgroundColor(getResources().getColor(R.color.white));

    }

    @OnClick({R.id.confirm_btn, R.id.code_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code_tv://获取验证码
                if (isGetCode) {
                    // The flag is cleared inside the success callback, not before the call, so a
                    // failed send leaves the user free to tap again.
                    mViewModel.sendVerifyCode(this, phoneEt.getText().toString(),  ()->{
                        isGetCode = false;
                        verifyCodeCountDown();
                    });

                }

                break;
            case R.id.confirm_btn:
                mViewModel.updateUserInfo(this,phoneEt.getText().toString(),codeEt.getText().toString(), ()->{
                    // The preference is written only after the view model reports success, so a
                    // rejected code leaves the old number stored.
                    PreferencesUtils.putString(this,"mobile",phoneEt.getText().toString().trim());
                    finish();
                });
                break;
        }

    }

    public void verifyCodeCountDown() {
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String time;
                // Integer division truncates the remaining time, e.g. 42700 ms left gives 42 and
                // the label shows "42s".
                int l = (int) (millisUntilFinished / 1000);
                time = l + "s";
                code_tv.setText(time);
                isGetCode = false;
            }

            @Override
            public void onFinish() {
                code_tv.setText("获取验证码");
                // Re-enables code requests once the full 60 seconds have run out.
                isGetCode = true;
            }
        }.start();
    }
}

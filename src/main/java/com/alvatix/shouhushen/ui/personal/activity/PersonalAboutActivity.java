/*
 * About screen. It shows a fixed version label and the service phone number stored in preferences,
 * and opens the user agreement or privacy policy page in AgreementWebViewActivity.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalViewModel;
import com.alvatix.shouhushen.util.PreferencesUtils;

/**
 * @desc: 关于我们 Activity
 */
@Route(path = "/personal/PersonalAboutActivity")
public class PersonalAboutActivity extends BaseActivity<PersonalViewModel> {

    @BindView(R.id.service_phone_tv)
    TextView servicePhoneTv;
    @BindView(R.id.version_tv)
    TextView versionTv;

    @Override
    protected PersonalViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalViewModel.class);
    }

    @Override
    protected void initView() {
        setNavigationTitle("关于我们");

        // The version text is a fixed string, not read from the installed package.
        versionTv.setText("版本：v1.0.5");
        // Reads the "service_tel" preference, and shows an empty text when it is absent.
        servicePhoneTv.setText(PreferencesUtils.getString(PersonalAboutActivity.this, "service_tel", ""));
    }

    @Override
    protected int getContentView() {
        return R.layout.personal_activity_about;
    }

    @OnClick({R.id.user_agreement_ll, R.id.privacy_policy_ll}) //用户协议 隐私政策
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_agreement_ll:
                //用户协议
                ARouter.getInstance().build("/personal/AgreementWebViewActivity").withString("webUrl", "http://api.service.example/agreement/userAgreement.html").withString("navigationTitle", "服务协议").navigation(PersonalAboutActivity.this);
                break;
            case R.id.privacy_policy_ll:
                //隐私政策
                ARouter.getInstance().build("/personal/AgreementWebViewActivity").withString("webUrl", "http://api.service.example/agreement/privacyPolicy.html").withString("navigationTitle", "隐私政策").navigation(PersonalAboutActivity.this);
                break;
        }
    }
}

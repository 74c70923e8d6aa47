/*
 * Settings screen that sends each tapped row to another screen through ARouter and asks for
 * confirmation in a dialog before asking the view model to log out. The binding class wires six
 * clickable views to onViewClicked, which picks the action by view id. The three account rows pass
 * mLoginNavCallbackImpl as the navigation callback. The two agreement rows reuse one web-view
 * route and differ only in the extras they send.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.common.DialogUtil;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalViewModel;

//设置
@Route(path = "/personal/PersonalSettingActivity")
public class PersonalSettingActivity extends BaseActivity<PersonalViewModel> {
    /**
     * ViewModelProvider is scoped to this activity, so it returns the same PersonalViewModel
     * instance across configuration changes instead of building a new one on each call.
     */
    @Override
    protected PersonalViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalViewModel.class);
    }

    @Override
    protected void initView() {
        setNavigationTitle("设置");
        // Resources.getColor resolves the white colour resource to an ARGB int, because
        // setNavigationBackgroundColor takes a colour value rather than a resource id.
        setNavigationBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected int getContentView() {
        return R.layout.personal_activity_setting;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * One handler serves all six rows.
     */
    @OnClick({R.id.logout_btn, R.id.edit_personal_info_ll, R.id.privacy_policy_ll, R.id.user_agreement_ll
            , R.id.share_promotion_code_ll, R.id.account_security_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_personal_info_ll:
                //编辑个人资料
                ARouter.getInstance().build("/personal/PersonalInfoActivity").navigation(this, mLoginNavCallbackImpl);
                break;
            case R.id.account_security_ll:
                //帐号安全
                ARouter.getInstance().build("/personal/PersonalChangePhoneActivity").navigation(this, mLoginNavCallbackImpl);
                break;
            case R.id.share_promotion_code_ll:
                //推广码
                ARouter.getInstance().build("/personal/PersonalSharePromotionActivity").navigation(this, mLoginNavCallbackImpl);
                break;
            // Both agreement rows open the same AgreementWebViewActivity route and differ only in
            // the webUrl and navigationTitle extras. Unlike the rows above, they navigate without
            // the login callback.
            case R.id.privacy_policy_ll:
                //隐私政策
                ARouter.getInstance().build("/personal/AgreementWebViewActivity")
                        .withString("webUrl", "http://api.guardian-service.example/shouhushen/shsAgreement/privacyPolicy.html")
                        .withString("navigationTitle", "隐私政策").navigation(this);
                break;
            case R.id.user_agreement_ll:
                //服务协议
                ARouter.getInstance().build("/personal/AgreementWebViewActivity")
                        .withString("webUrl", "http://api.guardian-service.example/shouhushen/shsAgreement/userAgreement.html")
                        .withString("navigationTitle", "服务协议").navigation(this);
                break;
            case R.id.logout_btn:

                // The click only shows the message dialog. mViewModel.logout runs from the lambda
                // handed to DialogUtil.showMessageDialog, not from the click itself.
                DialogUtil.showMessageDialog(this, "是否确认退出登录？", v ->
                        mViewModel.logout(this));
                break;
            // The binding registers only the six ids listed in @OnClick, so clicks routed through
            // it never land here.
            default:
                break;
        }
    }
}

/*
 * Lets a user apply to join the platform as a partner, a merchant or a decoration company, or
 * shows the result of an earlier application. On start the view model checks for an existing
 * application, and its callback shows either the application options or the result panel. Success
 * text is filled in only when the stored status is "succeed". Each option opens an application
 * screen for a result under request code 25, and an OK result closes this screen.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalPlatformIntoViewModel;

@Route(path = "/personal/PersonalPlatformIntoActivity")
public class PersonalPlatformIntoActivity extends BaseActivity<PersonalPlatformIntoViewModel> {
    /**
     * These type strings are sent as the type extra to the merchant-application screen.
     * setSuccessPage also compares them against the type held by the view model's model, so both
     * sides must use the same values.
     */
    public static final String PLATFORM_INTO_TYPE_MERCHANTS = "merchants";
    public static final String PLATFORM_INTO_TYPE_DECORATE_COMPANY = "decorateCompany";

    @BindView(R.id.apply_ll)
    LinearLayout applyLl;
    @BindView(R.id.apply_success_ll)
    LinearLayout applySuccessLl;
    @BindView(R.id.platform_result_tv)
    TextView platformResultTv;
    @BindView(R.id.platform_result_explain_tv)
    TextView platformResultExplainTv;
    public static final String PLATFORM_INTO_TYPE_PARTNER = "partner";

    @Override
    protected int getContentView() {
        return R.layout.personal_activity_platform_into;
    }

    @Override
    protected PersonalPlatformIntoViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalPlatformIntoViewModel.class);
    }

    @Override
    protected void initView() {
        setNavigationTitle("");
        // The navigation bar takes the common activity background colour and shows no title text.
        setNavigationBackgroundColor(getResources().getColor(R.color.common_activity_bg_color));
        loadData();
    }

    private void loadData() {
        mViewModel.checkApplication(this, () -> {
            //申请过，查看前往申请成功的页面
            if (mViewModel.getPlatformIntoModel().isFlag()) {
                applySuccessLl.setVisibility(View.VISIBLE);
                if(mViewModel.getPlatformIntoModel().getStatus().equals("succeed")){
                    setSuccessPage(mViewModel.getPlatformIntoModel().getType());
                }
                //未申请过，查看申请页面
            } else {
                applyLl.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setSuccessPage(String type) {
        platformResultTv.setText("认证成功");
        // partner gets the partner text, while merchants and decorateCompany share the merchant
        // text. Any other type leaves the explanation unchanged, even though the title has already
        // been set to the success text.
        switch (type) {
            case PLATFORM_INTO_TYPE_PARTNER:
                platformResultExplainTv.setText("你已成为我们的合作伙伴");
                break;
            case PLATFORM_INTO_TYPE_MERCHANTS:
            case PLATFORM_INTO_TYPE_DECORATE_COMPANY:
                platformResultExplainTv.setText("你已成为我们的合作商家");
                break;
        }
    }

    @OnClick({R.id.promotion_ll, R.id.merchant_ll, R.id.renovation_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.promotion_ll:
                // The promotion application carries no type. The two merchant options open the
                // same screen and differ only in their type extra.
                ARouter.getInstance().build("/personal/PersonalPlatformIntoPromotionApplyActivity").navigation(this, 25, mLoginNavCallbackImpl);
                break;
            case R.id.merchant_ll:
                ARouter.getInstance().build("/personal/PersonalPlatformIntoMerchantApplyActivity").withString("type", PLATFORM_INTO_TYPE_MERCHANTS).navigation(this, 25, mLoginNavCallbackImpl);
                break;
            case R.id.renovation_ll:
                ARouter.getInstance().build("/personal/PersonalPlatformIntoMerchantApplyActivity").withString("type", PLATFORM_INTO_TYPE_DECORATE_COMPANY).navigation(this, 25, mLoginNavCallbackImpl);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled application leaves this screen open and unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 25:
                    //推广员申请，商家申请
                    finish();
                    break;
            }
        }
    }
}

/*
 * Shows the screen that both the merchant and the promotion application forms open after
 * submitting. It needs no data of its own, so it uses the plain BaseViewModel and only sets the
 * navigation bar and supplies the layout.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.base.BaseViewModel;

@Route(path = "/personal/PersonalPlatformIntoApplySuccessActivity")
public class PersonalPlatformIntoApplySuccessActivity extends BaseActivity<BaseViewModel> {

    @Override
    protected BaseViewModel getViewModel() {
        return new ViewModelProvider(this).get(BaseViewModel.class);
    }

    @Override
    protected void initView() {
        setNavigationTitle("");
        setNavigationBackgroundColor(this.getResources().getColor(R.color.common_activity_bg_color));
    }

    @Override
    protected int getContentView() {
        return R.layout.personal_activity_platform_success;
    }
}

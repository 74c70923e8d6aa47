/*
 * Personal-center device management screen: a sliding tab bar over a ViewPager whose titles and
 * fragments come from the view model. The activity only titles the bar and links the tab layout to
 * the pager; all page content lives in the view model's fragments.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalDeviceManageViewModel;

/**
 *  个人中心-设备管理
 */
@Route(path = "/personal/PersonalDeviceManageActivity")
public class PersonalDeviceManageActivity extends BaseActivity<PersonalDeviceManageViewModel> {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.content_vp)
    ViewPager contentVp;

    @Override
    protected PersonalDeviceManageViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalDeviceManageViewModel.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.common_sliding_tab_layout;
    }

    @Override
    protected void initView() {
        setNavigationTitle("设备管理");
        // The titles and fragment lists are expected to be the same length, one title per page.
        tabLayout.setViewPager(contentVp, mViewModel.getTabTitles(), this, mViewModel.getFragmentList());
    }
}

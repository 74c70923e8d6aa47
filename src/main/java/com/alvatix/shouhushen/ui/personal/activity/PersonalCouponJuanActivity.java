/*
 * Shows coupons in a sliding tab bar backed by a ViewPager, with one PersonalCouponJuanFragment
 * per tab; the view model supplies the titles and fragments. While the activity is started it
 * listens on EventBus for UpdatePageCallbackBean events. Each event marks every fragment as
 * needing a refresh and can also switch to a given tab. A fragment reloads only when its tab is
 * selected and it is marked for refresh, so hidden tabs wait until the user visits them.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.ui.personal.fragment.PersonalCouponJuanFragment;
import com.alvatix.shouhushen.ui.personal.model.UpdatePageCallbackBean;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalCouponJuanFragmentViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  优惠券卷
 */

@Route(path = "/personal/PersonalCouponJuanActivity")
public class PersonalCouponJuanActivity  extends BaseActivity<PersonalCouponJuanFragmentViewModel> implements
        OnTabSelectListener {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.content_vp)
    ViewPager       contentVp;

    @Override
    protected int getContentView() {
        return R.layout.common_sliding_tab_layout;
    }

    @Override
    protected PersonalCouponJuanFragmentViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalCouponJuanFragmentViewModel.class);
    }

    @Override
    protected void initView() {
        setNavigationTitle("优惠券");
        // The same fragment list serves as the pager's pages and as the lookup list for
        // onTabSelect, so indexes match tab positions.
        tabLayout.setViewPager(contentVp, mViewModel.getTabTitles(), this, mViewModel.getmFragmentList());
        tabLayout.setOnTabSelectListener(this);
    }

    /**
     * Runs on the main thread because it changes the tab and pager views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatePageCallbackEvent(UpdatePageCallbackBean event) {

        //刷新全部列表并跳转到选择状态
        for (Fragment fragment : mViewModel.getmFragmentList()) {
            ((PersonalCouponJuanFragment) fragment).setRefresh(true);
        }
        // Tab bar and pager are moved separately; onTabSelect is then called directly so the
        // target fragment reloads right away instead of waiting for a user tap.
        if (event.isChangeTab()) {
            //跳转相应的TAB
            tabLayout.setCurrentTab(event.getCurrentTab());
            contentVp.setCurrentItem(event.getCurrentTab());
            onTabSelect(event.getCurrentTab());
        }
    }

    @Override
    public void onTabSelect(int position) {
        // Assumes every fragment in the list is a PersonalCouponJuanFragment; any other type
        // throws ClassCastException here.
        PersonalCouponJuanFragment fragment = (PersonalCouponJuanFragment) mViewModel.getmFragmentList().get(position);
        if (fragment.isRefresh()) {
            fragment.refreshData();
        }

    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onStart() {
        super.onStart();
        //在onStart中注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onDestroy() {
        //清除所有粘性事件
        EventBus.getDefault().removeAllStickyEvents();
        //在onDestroy中反注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
